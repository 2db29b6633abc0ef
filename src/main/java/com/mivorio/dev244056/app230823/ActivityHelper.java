/*
 * Static helpers that the app's activities share for navigation, menus and the About dialog. The
 * running activity is found by matching its class name against the activity_classes array. That
 * index then picks its entry in activity_titles and the starting position of the action bar's list
 * navigation, so both arrays must list activities in the same order. handleOptionsItem routes the
 * home, preferences and about items, with home resolved by reflection to the launcher activity
 * named in a string resource.
 */
package com.mivorio.dev244056.app230823;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import junit.framework.Assert;

final class ActivityHelper
{
  /**
   * Returns the position of the first entry whose package-qualified name equals the runtime class
   * of context, or -1 if none matches; with package com.a and entries {"Main", "Gallery"}, an
   * activity of class com.a.Gallery gives 1.
   */
  static int indexOfActivity(Context context)
  {
    String[] activityNames = context.getResources().getStringArray(R.array.activity_classes);
    
    String className = context.getClass().getName();
    
    String packageName = context.getPackageName();

    String prefix = packageName + ".";

    int index = 0;
    for (String cls : activityNames)
    {
      if (className.equals(prefix + cls))
      {
        return index;
      }
      ++index;
    }
    return -1;
  }

  static String getActivityTitle(Context context, int i)
  {
    String[] array = context.getResources().getStringArray(R.array.activity_titles);
    
    // Any index out of range, including the -1 that indexOfActivity gives for an unlisted
    // activity, yields an empty title.
    return ((array != null) && (i >= 0) && (i < array.length)) ? 
      array[i] : 
      "";
  }

  /**
   * Matching ignores case, but the result uses the array's own spelling; the loop has no break, so
   * with duplicates the last match wins, and no match returns an empty string.
   */
  static String resolveActivityClass(Context context, String item)
  {
    String[] array = context.getResources().getStringArray(R.array.activity_classes);
    
    String prefix = context.getPackageName() + ".";

    String result = "";

    for (String act : array)
    {
      if (item.equalsIgnoreCase(act)) {
        result = prefix + act;
      }
    }

    return result;
  }

  static void selectNavigationItem(ActionBar bar, int position)
  {
    if (bar != null) {
      bar.setSelectedNavigationItem(position);
    }
  }

  static void setActionBarTitle(ActionBar bar, String title)
  {
    if (bar != null) {
      bar.setTitle(title);
    }
  }

  static void configureActionBar(ActionBar bar, boolean showTitle)
  {
    if (bar != null) {
      bar.setDisplayShowHomeEnabled(true);

      bar.setHomeButtonEnabled(true);

      bar.setDisplayShowCustomEnabled(false);

      bar.setDisplayHomeAsUpEnabled(true);

      bar.setDisplayHomeAsUpEnabled(false);

      bar.setDisplayShowTitleEnabled(showTitle);
    }

  }

  static void inflateMenus(MenuInflater inflater, Menu menu)
  {
    inflater.inflate(R.menu.mivorio_preferences_options_menu, menu);

    inflater.inflate(R.menu.default_options_menu, menu);
  }

  /**
   * Returns true only when the item was handled here; home returns false when no launcher intent
   * can be built, which leaves the item to the caller.
   */
  static boolean handleOptionsItem(Activity activity, MenuItem item)
  {
    switch (item.getItemId())
    {
      case android.R.id.home:
        Intent dashboard = ActivityHelper.getLauncherIntent(activity);

        if (dashboard != null) {
          activity.startActivity(dashboard);
          return true;
        }

        return false;
    
      
      case R.id.preferences:
        Intent intent = new Intent(activity, MivorioPreferencesActivity.class);

        // Reuses an existing instance instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        return true;
        
      case R.id.about:
        activity.showDialog(0);
        return true;
    
      default:
        return false;
    }
  }
  
  /**
   * Returns null when the resource string is empty, the class is missing or is not an Activity, or
   * context's class already is that class, so home never restarts the launcher on top of itself.
   */
  private static Intent getLauncherIntent(Context context) {
    Intent intent = null;
    String packageName = context.getPackageName();
    String className = context.getClass().getName();
    
    String dashboardName = context.getResources().getString(R.string.activity_launcher_name);
    
    if (!dashboardName.equals("")) {
      String launcherActivityName = packageName + "." + dashboardName;

      try
      {
        Class<?> dashboardClass = Class.forName(launcherActivityName);

        if (Activity.class.isAssignableFrom(dashboardClass))
        {
          if (!className.equals(dashboardClass.getName())) {
            intent = new Intent(context, dashboardClass);
            // CLEAR_TOP finishes the activities above an existing launcher instance, so home
            // returns to it instead of stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          }
        }

      }
      catch (ClassNotFoundException e)
      {
        e.printStackTrace();
      }
    }
    return intent;
  }

  /**
   * The About dialog that handleOptionsItem opens with showDialog(0): the app's name and version.
   */
  static Dialog createAboutDialog(Activity activity)
  {
    // Stays empty if the package lookup fails, so the message then shows a blank version.
    String version = "";
    try
    {
      version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
    }

    return new AlertDialog.Builder(activity)
      .setTitle(R.string.app_name)
      .setMessage(activity.getString(R.string.about_version, version))
      .setPositiveButton(android.R.string.ok, null)
      .create();
  }

  /**
   * A module activity's action bar: its title, home leading back to the dashboard and the list
   * navigation on its own entry.
   */
  static void setupModuleActionBar(Activity activity, ActionBar bar)
  {
    // An unlisted activity gets -1 here, which gives an empty title and then fails the assertion
    // in setupNavigationSpinner.
    int index = indexOfActivity(activity);

    configureActionBar(bar, true);

    setActionBarTitle(bar, getActivityTitle(activity, index));

    setupNavigationSpinner(bar, index);
  }

  static void setupNavigationSpinner(ActionBar bar, int initialPosition)
  {
    // JUnit's Assert runs in every build and throws AssertionFailedError for a negative position.
    Assert.assertTrue(initialPosition >= 0);

    if (bar != null) {
      // Rows built from the bar's themed context match the action bar's theme rather than the
      // activity's.
      Context themedContext = bar.getThemedContext();
      
      ArrayAdapter<CharSequence> list = 
        ArrayAdapter.createFromResource(themedContext, R.array.activity_titles, 
        R.layout.sherlock_spinner_dropdown_item);
      
      list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

      // The drop-down spinner.
      bar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

      bar.setListNavigationCallbacks(list, new ActivityNavigationListener(themedContext, initialPosition, bar));
    }
  }
}
