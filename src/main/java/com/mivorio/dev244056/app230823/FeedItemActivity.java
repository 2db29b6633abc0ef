package com.mivorio.dev244056.app230823;
// SKELETON: to be written
import com.actionbarsherlock.app.SherlockFragmentActivity;
public final class FeedItemActivity extends SherlockFragmentActivity {
}
