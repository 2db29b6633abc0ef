/*
 * Static dashboard state kept in private fields that start at null, false or -1. Each of the three
 * methods checks session for null before its body.
 */
package com.mivorio.dev244056.app230823;

public final class DashboardState {

  private static DashboardNavigator navigator = null;

  private static DashboardDispatcher dispatcher = null;

  private static boolean loggingEnabled = false;

  private static int resultCode = -1;

  private static int requestCode = -1;

  private static int lastState = -1;

  private static int lastViewId = -1;

  private static int pageIndex = -1;

  private static int retryCount = -1;

  private static DashboardSession session = null;

  static void checkSession() {
    if(session != null) {
    }
  }

  static void logActivityResumed() {
    if(session != null) {
    }
  }

  static void logBackPressed() {
    if(session != null) {
    }
  }
}
