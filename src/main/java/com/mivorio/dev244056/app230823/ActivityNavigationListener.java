package com.mivorio.dev244056.app230823;

import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;

/**
 * The modules' list navigation: choosing another entry starts its activity; the entry of the
 * current activity, which the list also reports when it is first set up, starts nothing.
 */
final class ActivityNavigationListener implements ActionBar.OnNavigationListener {
  private final Context context;
  private final int initialPosition;

  ActivityNavigationListener(Context context, int initialPosition, ActionBar bar) {
    this.context = context;
    this.initialPosition = initialPosition;
  }

  @Override
  public boolean onNavigationItemSelected(int itemPosition, long itemId) {
    // The current activity's own entry, which the list also reports when it is first set up,
    // starts nothing, so opening a module never restarts it.
    if (itemPosition == initialPosition) {
      return false;
    }

    String[] modules = context.getResources().getStringArray(R.array.activity_classes);
    String className = ActivityHelper.resolveActivityClass(context, modules[itemPosition]);
    // An entry that resolves to no class name starts nothing.
    if (className.equals("")) {
      return false;
    }

    Intent intent = new Intent();
    intent.setClassName(context, className);
    // If the chosen activity is already in the task, the activities above it are closed instead of
    // a second copy being stacked.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
    return true;
  }
}
