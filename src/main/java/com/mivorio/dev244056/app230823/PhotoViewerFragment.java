package com.mivorio.dev244056.app230823;
// SKELETON: to be written
import android.support.v4.app.Fragment;
public final class PhotoViewerFragment extends Fragment {
  static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean infoVisible, boolean viewerMode) {
    return new PhotoViewerFragment();
  }
}
