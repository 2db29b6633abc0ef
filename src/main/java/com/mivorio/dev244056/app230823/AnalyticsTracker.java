/*
 * A process-wide wrapper around the Google Analytics tracker, reached through getInstance.
 * initialize must succeed before events or screens are sent, because those calls do nothing while
 * tracker is null. The call that first sets the context also registers an opt-out listener, sets
 * the dispatch period and installs an exception reporter. Opt-out results come back through
 * OptOutForwarder and TrackerOptOutListener into setTrackingEnabled.
 */
package com.mivorio.dev244056.app230823;

import android.content.Context;

import com.google.analytics.tracking.android.ExceptionReporter;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

public final class AnalyticsTracker {

  /**
   * Only its initializer assigns it, so it stays true.
   */
  private static boolean enabled = true;

  private GoogleAnalytics analytics;

  private Tracker tracker;

  private Context context;

  AnalyticsTracker() {}

  public static AnalyticsTracker getInstance() {
      return AnalyticsHolder.tracker;
  }

  public void initialize(Context ctx) {
    // Read before context is assigned: if the first call passes null, context stays null, and a
    // later call still counts as the first one.
    boolean firstInitialization = context == null;
    if (ctx != null && enabled) {
      context = ctx.getApplicationContext();
      analytics = GoogleAnalytics.getInstance(ctx);
      tracker = analytics.getTracker("UA-XXXXXXXX-X");
      tracker.a(true);
      tracker.b("3.2.0");
    }

    if (firstInitialization) {
      if(tracker != null) {
        setOptOutListener(new TrackerOptOutListener(this));
        
        GAServiceManager.getInstance().setDispatchPeriod(300); // 5 minutes
        // Chains to the current default handler, so whatever handler was installed before still
        // runs after the report.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter(tracker, GAServiceManager.getInstance(), Thread.getDefaultUncaughtExceptionHandler(), context));
      }
    }
  }

  public void setOptOutListener(OptOutListener listener) {
    if(analytics != null) {
      analytics.requestAppOptOut(new OptOutForwarder(this, listener));
    }
  }

  /**
   * The parameter shadows the static flag; the value is passed to TrackingSettings and the flag is
   * left as it is.
   */
  public void setTrackingEnabled(boolean enabled) {
    TrackingSettings.setTrackingEnabled(context, enabled);
  }

  public void trackScreen(String screenLabel) {
    sendScreenView(screenLabel);
  }

  public void trackEvent(String category, String action, String optLabel, Long optValue) {
    if(tracker != null && enabled) {
      // A null label is replaced with the package name string.
      tracker.sendEvent(category, action, optLabel == null ? "com.mivorio.dev244056.app230823" : optLabel, optValue);
    }
  }

  public void setOptOut(boolean optout) {
    if(analytics != null) {
      analytics.b(optout);
    }
  }

  /**
   * Sends an event with empty category, action and label and a value of 0.
  */
  public void sendDefaultEvent() {
    trackEvent("", "", "", 0L);
  }

  public void sendScreenView(String screen) {
    if(tracker != null && enabled) {
      tracker.c(screen);
    }
  }
}
