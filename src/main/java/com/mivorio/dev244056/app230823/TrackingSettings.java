package com.mivorio.dev244056.app230823;
// SKELETON: to be written
import android.content.Context;
final class TrackingSettings {
  static void setTrackingEnabled(Context context, boolean enabled) {
  }
}
