/*
 * Passes the opt-out state reported by GoogleAnalytics straight to the wrapped listener.
 */
package com.mivorio.dev244056.app230823;

import com.google.analytics.tracking.android.GoogleAnalytics;

final class OptOutForwarder implements GoogleAnalytics.AppOptOutCallback {
  
  final AnalyticsTracker tracker;
  final OptOutListener listener;

  OptOutForwarder(AnalyticsTracker tracker, OptOutListener listener) {
    this.tracker = tracker;
    this.listener = listener;
  }

  @Override
  public void reportAppOptOut(boolean optOut) {
    listener.onOptOutChanged(optOut);
  }
}
