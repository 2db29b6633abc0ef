package com.google.analytics.tracking.android;
// SKELETON: to be written
public final class GAServiceManager {
  public static GAServiceManager getInstance() { return new GAServiceManager(); }
  public void setDispatchPeriod(int seconds) { }
}
