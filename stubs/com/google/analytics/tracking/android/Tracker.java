package com.google.analytics.tracking.android;
// SKELETON: to be written
public final class Tracker {
  public void a(boolean anonymizeIp) { }
  public void b(String appVersion) { }
  public void c(String screen) { }
  public void sendEvent(String category, String action, String label, Long value) { }
}
