// A stand-in for the analytics library, which the app calls under obfuscated member names: no
// network; hits go to android.util.Log and the app opt-out is kept in the app's SharedPreferences.
package com.google.analytics.tracking.android;

import android.content.Context;
import android.content.SharedPreferences;

public final class GoogleAnalytics {
  public interface AppOptOutCallback {
    void reportAppOptOut(boolean optOut);
  }

  private static final String PREFS = "analytics_stand_in";
  private static final String KEY_OPT_OUT = "app_opt_out";

  private static GoogleAnalytics instance;

  private Context context;

  private GoogleAnalytics() {}

  /** The one instance; it reads its state through the application context last given. */
  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleAnalytics();
    }
    instance.context = context.getApplicationContext();
    return instance;
  }

  public Tracker getTracker(String trackingId) {
    return new Tracker(this, trackingId);
  }

  /** Reports the stored opt-out flag to the callback. */
  public void requestAppOptOut(AppOptOutCallback callback) {
    // Called at once here; the library answers asynchronously.
    callback.reportAppOptOut(isAppOptOut());
  }

  /** Sets the app opt-out; it is stored, so a restart keeps it. */
  public void b(boolean optOut) {
    prefs().edit().putBoolean(KEY_OPT_OUT, optOut).commit();
  }

  boolean isAppOptOut() {
    return prefs().getBoolean(KEY_OPT_OUT, false);
  }

  private SharedPreferences prefs() {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }
}
