// A stand-in for the analytics library, which the app calls under obfuscated member names: no
// network; each hit is written to android.util.Log unless the app has opted out.
package com.google.analytics.tracking.android;

import android.util.Log;

public final class Tracker {
  static final String TAG = "AnalyticsStandIn";

  private final GoogleAnalytics analytics;
  private final String trackingId;
  private boolean anonymizeIp;
  private String appVersion;

  Tracker(GoogleAnalytics analytics, String trackingId) {
    this.analytics = analytics;
    this.trackingId = trackingId;
  }

  /** Anonymize IP, carried by every hit. */
  public void a(boolean anonymizeIp) {
    this.anonymizeIp = anonymizeIp;
  }

  /** App version, carried by every hit. */
  public void b(String appVersion) {
    this.appVersion = appVersion;
  }

  /** Sends a screen view. */
  public void c(String screen) {
    send("screenview " + screen);
  }

  public void sendEvent(String category, String action, String label, Long value) {
    send("event " + category + "/" + action + "/" + label + "/" + value);
  }

  /** Logs the hit with what every hit carries; nothing when opted out. */
  void send(String hit) {
    if (!analytics.isAppOptOut()) {
      Log.i(TAG, trackingId + " v" + appVersion + (anonymizeIp ? " aip " : " ") + hit);
    }
  }
}
