// A stand-in for the analytics library, which the app calls under obfuscated member names: no
// network, so there is nothing to dispatch; it only keeps the dispatch period.
package com.google.analytics.tracking.android;

public final class GAServiceManager {
  private static GAServiceManager instance;

  private int dispatchPeriod;

  private GAServiceManager() {}

  public static synchronized GAServiceManager getInstance() {
    if (instance == null) {
      instance = new GAServiceManager();
    }
    return instance;
  }

  /**
   * Only stored here; the library dispatches on this period.
   */
  public void setDispatchPeriod(int seconds) {
    dispatchPeriod = seconds;
  }
}
