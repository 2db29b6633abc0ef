package com.mivorio.dev244056.app230823;

/**
 * Lets the share item be enabled or disabled.
 */
public interface ShareEnabledCheck {
	  /**
	   * Allows the share item to be enabled or disabled.
	   * 
	   * @return true if the item should be enabled, false if it should not
	   */
	  boolean isEnabled();
}
