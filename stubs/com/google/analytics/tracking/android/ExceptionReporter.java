// A stand-in for the analytics library, which the app calls under obfuscated member names: no
// network; an uncaught exception is sent as a hit (to android.util.Log) and then passed on.
package com.google.analytics.tracking.android;

import android.content.Context;

public final class ExceptionReporter implements Thread.UncaughtExceptionHandler {
  private final Tracker tracker;
  private final Thread.UncaughtExceptionHandler next;

  /**
   * Manager and context are ignored here, unlike in the library.
   */
  public ExceptionReporter(Tracker tracker, GAServiceManager manager, Thread.UncaughtExceptionHandler next, Context context) {
    this.tracker = tracker;
    this.next = next;
  }

  /** Sends the exception as a fatal hit, then hands it to the wrapped handler, if any. */
  @Override public void uncaughtException(Thread t, Throwable e) {
    tracker.send("exception fatal " + e + " in " + t.getName());
    if (next != null) {
      next.uncaughtException(t, e);
    }
  }
}
