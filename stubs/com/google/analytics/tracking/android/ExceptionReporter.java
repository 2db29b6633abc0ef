package com.google.analytics.tracking.android;
// SKELETON: to be written
import android.content.Context;
public final class ExceptionReporter implements Thread.UncaughtExceptionHandler {
  public ExceptionReporter(Tracker tracker, GAServiceManager manager, Thread.UncaughtExceptionHandler next, Context context) { }
  @Override public void uncaughtException(Thread t, Throwable e) { }
}
