package com.mivorio.dev244056.app230823;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Fetches the feed at EXTRA_URL and replaces the items stored for channel EXTRA_CHANNEL_ID with
 * the feed's; a failure shows a toast and leaves the stored items alone.
 */
public final class RssService extends IntentService {
  static final String EXTRA_URL = "url";
  static final String EXTRA_CHANNEL_ID = "channel_id";

  private static final int TIMEOUT_MILLIS = 20000;

  public RssService() {
    super("RssService");
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    String url = intent.getStringExtra(EXTRA_URL);
    // A missing channel extra reads as channel 0.
    long channelId = intent.getLongExtra(EXTRA_CHANNEL_ID, 0);
    byte[] body;
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(url).openConnection();
      // 20 seconds each for connecting and for every read.
      connection.setConnectTimeout(TIMEOUT_MILLIS);
      connection.setReadTimeout(TIMEOUT_MILLIS);
      int status = connection.getResponseCode();
      // Any status but 200, a redirect or 304 included, is reported as an HTTP error.
      if (status != HttpURLConnection.HTTP_OK) {
        fail(getString(R.string.feed_error_http, status));
        return;
      }
      // Kept whole in memory so the same bytes can be read twice below.
      body = readAll(connection.getInputStream());
    } catch (IOException e) {
      fail(getString(R.string.feed_error_connection));
      return;
    } finally {
      if (connection != null) {
        // Disconnects on every path, including the early returns.
        connection.disconnect();
      }
    }
    try {
      // The whole body is checked before the old items go, since ItemSaver inserts as it parses.
      new com.a.a.a.b(new ArrayList()).a(new ByteArrayInputStream(body), null);
      // Only reached after the first pass over the body ends without an exception.
      getContentResolver().delete(ItemsContract.CONTENT_URI, ItemsContract.CHANNEL_ID + " = ?",
          new String[] {String.valueOf(channelId)});
      new FeedRules(url).parse(new ByteArrayInputStream(body),
          new FeedEntry(getContentResolver(), channelId, true));
    } catch (XmlPullParserException | IOException e) {
      fail(getString(R.string.feed_error_xml));
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      // read() gives -1 at the end of the stream.
      for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    } finally {
      // The stream is closed even when a read fails.
      in.close();
    }
  }

  /**
   * Shows message on the main thread; the screens that follow the items reload, which ends their
   * refresh.
   */
  private void fail(String message) {
    // onHandleIntent runs on a worker thread; the toast is posted to the main thread.
    new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, message));
    getContentResolver().notifyChange(ItemsContract.CONTENT_URI, null);
  }
}
