package com.google.analytics.tracking.android;
// SKELETON: to be written
import android.content.Context;
public final class GoogleAnalytics {
  public interface AppOptOutCallback {
    void reportAppOptOut(boolean optOut);
  }
  public static GoogleAnalytics getInstance(Context context) { return new GoogleAnalytics(); }
  public Tracker getTracker(String trackingId) { return new Tracker(); }
  public void requestAppOptOut(AppOptOutCallback callback) { }
  public void b(boolean optOut) { }
}
