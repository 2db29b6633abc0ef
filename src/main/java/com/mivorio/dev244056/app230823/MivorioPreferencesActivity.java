package com.mivorio.dev244056.app230823;
// SKELETON: to be written
import com.actionbarsherlock.app.SherlockPreferenceActivity;
public final class MivorioPreferencesActivity extends SherlockPreferenceActivity {
}
