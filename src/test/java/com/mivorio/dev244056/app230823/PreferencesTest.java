/*
 * Checks the statistics opt-out. Opening the dashboard logs one screen view under the tag that
 * hits reads. Unchecking the tracking preference then stops later dashboards from logging
 * anything. Finally, a new tracker's initialize turns the flag back off after a stored true.
 */
package com.mivorio.dev244056.app230823;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
  private static List<ShadowLog.LogItem> hits() {
    // Returns the log entries under this tag that have built up so far in the test.
    return ShadowLog.getLogsForTag("AnalyticsStandIn");
  }

  @Test
  public void uncheckingStatisticsOptsOutAndSticks() {
    Activity dashboard = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();
    assertEquals(1, hits().size());
    // The message must end with "screenview" followed by the dashboard's title.
    assertTrue(hits().get(0).msg.endsWith("screenview " + dashboard.getTitle()));

    MivorioPreferencesActivity prefs = Robolectric.buildActivity(MivorioPreferencesActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    String key = prefs.getString(R.string.pref_key_tracking);
    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(prefs);
    // The tracking preference starts as true once the preferences screen is up.
    assertTrue(settings.getBoolean(key, false));
    // Taps the checkbox, the screen's only row.
    prefs.getListView().performItemClick(null, 0, 0);
    assertFalse(settings.getBoolean(key, true));

    // Counts the hits now, so that only log entries added by the next dashboard are compared.
    int before = hits().size();
    Robolectric.buildActivity(MivorioDashboardActivity.class).setup();
    assertEquals(before, hits().size());

    // A restart's first initialize gets the stored opt-out back and turns tracking off again.
    settings.edit().putBoolean(key, true).commit();
    // A new tracker object is used, as the first initialize after a restart would be.
    new AnalyticsTracker().initialize(prefs);
    assertFalse(settings.getBoolean(key, true));
  }
}
