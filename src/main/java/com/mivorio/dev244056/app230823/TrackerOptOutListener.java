/*
 * When the opt-out state changes, turns tracking off on opt-out and back on otherwise, through
 * AnalyticsTracker.getInstance().
 */
package com.mivorio.dev244056.app230823;

final class TrackerOptOutListener implements OptOutListener {
  final AnalyticsTracker tracker;

  TrackerOptOutListener(AnalyticsTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public void onOptOutChanged(boolean optOut) {
    AnalyticsTracker.getInstance().setTrackingEnabled(!optOut);
  }
}
