/*
 * Notified when the app's analytics opt-out state is reported.
 */
package com.mivorio.dev244056.app230823;

public interface OptOutListener {
  public void onOptOutChanged(boolean optOut);
}
