package com.mivorio.dev244056.app230823;
// SKELETON: to be written
import com.actionbarsherlock.app.SherlockFragmentActivity;
public final class Gallery16723 extends SherlockFragmentActivity {
  boolean infoVisible = true;
  boolean viewerMode = false;
  boolean active = false;
  void showToast(String message) {
  }
  void hideProgress() {
  }
}
