package com.mivorio.dev244056.app230823;
// SKELETON: to be written
import android.content.Context;
import android.view.View;
import com.actionbarsherlock.view.ActionProvider;
public final class ShareActionProvider extends ActionProvider {
  ShareEnabledCheck enabledCheck;
  public ShareActionProvider(Context context) { super(context); }
  @Override public View onCreateActionView() { return null; }
}
