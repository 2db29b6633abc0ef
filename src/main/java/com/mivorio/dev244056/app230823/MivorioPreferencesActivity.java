/*
 * Shows the preference screen from R.xml.preferences and listens to the tracking checkbox, so each
 * change reaches the analytics tracker as soon as it is made, before the value is stored. Like the
 * dashboard, it reports itself to analytics on start and hands menus and the about dialog to
 * ActivityHelper.
 */
package com.mivorio.dev244056.app230823;

import android.app.Dialog;
import android.os.Bundle;
import android.preference.Preference;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The preference screen: one checkbox that turns the anonymous usage statistics on or off.
 */
public final class MivorioPreferencesActivity extends SherlockPreferenceActivity implements Preference.OnPreferenceChangeListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.menu_preferences);
    addPreferencesFromResource(R.xml.preferences);
    // findPreference returns null when the key is missing, so this string must match the
    // checkbox's key in the XML.
    findPreference(getString(R.string.pref_key_tracking)).setOnPreferenceChangeListener(this);
  }

  /**
   * An unchecked box opts the app out of analytics; a checked one opts it back in.
   */
  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    // newValue is the checkbox's new Boolean, and the opt-out is its negation.
    AnalyticsTracker.getInstance().setOptOut(!((Boolean) newValue));
    // Returning true lets the preference store the new value; returning false would keep the old
    // one.
    return true;
  }

  @Override
  protected void onStart() {
    super.onStart();
    AnalyticsTracker.getInstance().initialize(this);
    AnalyticsTracker.getInstance().trackScreen(getTitle().toString());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    ActivityHelper.inflateMenus(getSupportMenuInflater(), menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return ActivityHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    return (id == 0) ? ActivityHelper.createAboutDialog(this) : super.onCreateDialog(id);
  }
}
