/*
 * Static holder of display, layout and helper state in private fields; the ints start at -1,
 * except selectedIndex at 0. The three release methods each check the same seven helper references
 * for null in the same order, from statusHelper to errorLogger.
 */
package com.mivorio.dev244056.app230823;

public final class ReferenceHolder {

  private static final boolean debugEnabled = false;

  private static final boolean verboseEnabled = false;

  /**
   * Evaluates to 7, since debugEnabled is false and max(0, 7) is 7; with debug on, max(1, 7) would
   * still be 7.
   */
  private static final int maxLevel = Math.max(debugEnabled ? 1 : 0, 7);

  private static boolean initialized = false;

  private static int lastVersionCode = -1;

  private static int lastDisplayState = -1;

  private static int pendingTab = -1;

  private static int selectedIndex = 0;

  private static int previousIndex = -1;

  private static int scrollPosition = -1;

  private static int lastWidth = -1;

  private static int lastHeight = -1;

  private static int orientation = -1;

  private static int themeId = -1;

  private static int layoutId = -1;

  private static int mode = -1;

  private static int touchSlop = -1;

  private static int maxValue = -1;

  private static CacheHelper cacheHelper = null;

  private static LoaderCache loaderCache = null;

  private static StateTracker stateTracker = null;

  private static ImageHelper imageHelper = null;

  private static StatusHelper statusHelper = null;

  private static CrashReporter crashReporter = null;

  private static ErrorLogger errorLogger = null;

  static void releaseFirst() {
    if (statusHelper != null) {
    }

    if (crashReporter != null) {
    }

    if (imageHelper != null) {
    }

    if (loaderCache != null) {
    }

    if (cacheHelper != null) {
    }

    if (stateTracker != null) {
    }

    if (errorLogger != null) {
    }
  }

  static void releaseSecond() {
    if (statusHelper != null) {
    }

    if (crashReporter != null) {
    }

    if (imageHelper != null) {
    }

    if (loaderCache != null) {
    }

    if (cacheHelper != null) {
    }

    if (stateTracker != null) {
    }

    if (errorLogger != null) {
    }
  }

  static void releaseThird() {
    if (statusHelper != null) {
    }

    if (crashReporter != null) {
    }

    if (imageHelper != null) {
    }

    if (loaderCache != null) {
    }

    if (cacheHelper != null) {
    }

    if (stateTracker != null) {
    }

    if (errorLogger != null) {
    }
  }
}
