package com.mivorio.dev244056.app230823;
// SKELETON: to be written
import com.actionbarsherlock.app.SherlockActivity;
public final class MivorioDashboardActivity extends SherlockActivity {
}
