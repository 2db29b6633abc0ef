package com.mivorio.dev244056.app230823;
// SKELETON: to be written
import android.content.Context;
import com.actionbarsherlock.app.ActionBar;
final class ActivityNavigationListener implements ActionBar.OnNavigationListener {
  ActivityNavigationListener(Context context, int initialPosition, ActionBar bar) {
  }
  @Override
  public boolean onNavigationItemSelected(int itemPosition, long itemId) {
    return false;
  }
}
