package com.mivorio.dev244056.app230823;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The tracking setting, kept in the default preferences under the key of the preference screen's
 * checkbox.
 */
final class TrackingSettings {
  static void setTrackingEnabled(Context context, boolean enabled) {
    // commit() writes before returning, so a read right after sees the new value.
    PreferenceManager.getDefaultSharedPreferences(context).edit()
      .putBoolean(context.getString(R.string.pref_key_tracking), enabled).commit();
  }
}
