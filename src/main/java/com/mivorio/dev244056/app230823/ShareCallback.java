package com.mivorio.dev244056.app230823;

/**
 * Tells the share provider whether it may offer its targets.
 */
interface ShareCallback {
  /**
   * Asked each time the submenu is prepared; false leaves it empty.
   */
  boolean isEnabled();
}
