/*
 * Holds the single AnalyticsTracker, created when this class is first loaded.
 */
package com.mivorio.dev244056.app230823;

final class AnalyticsHolder {
    public static final AnalyticsTracker tracker = new AnalyticsTracker();
}
