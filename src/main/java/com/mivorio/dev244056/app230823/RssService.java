package com.mivorio.dev244056.app230823;
// SKELETON: to be written
import android.app.IntentService;
import android.content.Intent;
public final class RssService extends IntentService {
  static final String EXTRA_URL = "url";
  static final String EXTRA_CHANNEL_ID = "channel_id";
  public RssService() {
    super("RssService");
  }
  @Override
  protected void onHandleIntent(Intent intent) {
  }
}
