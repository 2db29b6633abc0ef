/*
 * Tests feed fetching and parsing end to end against a local HTTP server on a loopback port. The
 * server answers with the XML that the test put in feeds for that path, with generated image bytes
 * for ".png" and ".jpg" paths, and with a 404 for anything else. fetch runs RssService's intent
 * handler on the test thread, and rows reads back what was stored through the items content
 * provider. parse skips the network and hands a string straight to FeedRules. The server is
 * started before each test and stopped after it, so base changes per test, and every expected URL
 * is built from it.
 */
package com.mivorio.dev244056.app230823;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedServiceTest {
  /**
   * Served as the body for every request path ending in ".png", unless feeds has that path.
   */
  static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABC"
      + "AYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
  /**
   * Declares the media namespace so that media:thumbnail and media:content elements resolve;
   * callers append the items and the closing channel and rss tags.
   */
  private static final String RSS = "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\">"
      + "<channel><title>C</title>";
  /**
   * Left without its closing ">" so that callers can add attributes such as xml:base first.
   */
  private static final String ATOM = "<feed xmlns=\"http://www.w3.org/2005/Atom\"";

  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Maps a request path to a feed body; tests fill it before fetching, and the server handler
   * reads it when requests come in.
   */
  private final Map<String, String> feeds = new HashMap<>();
  private HttpServer server;
  private String base;

  @Before
  public void serve() throws Exception {
    // Port 0 lets the system pick a free port; the chosen port is read back into base once the
    // server is running.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      // A registered feed path wins over the image suffix rules; any other path gets null, which
      // becomes a 404 with no body (length -1).
      byte[] body = feeds.containsKey(path) ? feeds.get(path).getBytes(StandardCharsets.UTF_8)
          : path.endsWith(".png") ? PNG : path.endsWith(".jpg") ? jpeg() : null;
      exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png"
          : path.endsWith(".jpg") ? "image/jpeg" : "text/xml");
      exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
      if (body != null) {
        exchange.getResponseBody().write(body);
      }
      exchange.close();
    });
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort();
  }

  /**
   * Encodes a fresh 2x2 RGB JPEG on each request, so ".jpg" thumbnails have real image bytes.
   */
  private static byte[] jpeg() throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "jpg", out);
    return out.toByteArray();
  }

  @After
  public void stop() {
    server.stop(0);
  }

  private void fetch(String path, long channel) {
    Intent intent = new Intent(context, RssService.class)
        .putExtra(RssService.EXTRA_URL, base + path).putExtra(RssService.EXTRA_CHANNEL_ID, channel);
    // Calling onHandleIntent directly runs the whole fetch synchronously; idling the main looper
    // afterwards delivers anything the service posted, such as the error toasts checked later.
    Robolectric.buildService(RssService.class, intent).create().get().onHandleIntent(intent);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The channel's rows in insertion order, each its columns joined with "|". */
  private List<String> rows(long channel, String... columns) {
    List<String> rows = new ArrayList<>();
    // The channel id is bound as a selection argument, and sorting by "_id" gives insertion order.
    try (Cursor c = context.getContentResolver().query(ItemsContract.CONTENT_URI, columns,
        "channel_id = ?", new String[] {String.valueOf(channel)}, "_id")) {
      while (c.moveToNext()) {
        String[] row = new String[columns.length];
        for (int i = 0; i < row.length; i++) {
          row[i] = c.getString(i);
        }
        rows.add(String.join("|", row));
      }
    }
    return rows;
  }

  @Test
  public void fetchedFeedsReplaceTheChannelsRows() throws Exception {
    // Item One has an escaped HTML description and a media:thumbnail, and its date is in GMT. Item
    // Two wraps HTML with an img in CDATA, and its date is in +0100. The expected rows show tags
    // stripped from summaries, Two's thumb taken from the img src, and dates normalised to UTC, so
    // 10:00 +0100 is stored as 09:00:00.
    feeds.put("/rss", RSS + "<item><title>One</title><link>http://x/1</link>"
        + "<description>First &lt;b&gt;item&lt;/b&gt;</description><media:thumbnail url=\"" + base
        + "/t1.png\"/><pubDate>Sat, 12 Dec 2026 10:00:00 GMT</pubDate></item><item><title>Two</title>"
        + "<link>http://x/2</link><description><![CDATA[<p>Second<img src=\"" + base
        + "/t2.jpg\"></p>]]></description><pubDate>Sat, 12 Dec 2026 10:00:00 +0100</pubDate>"
        + "</item></channel></rss>");
    // The nested xml:base values combine: the feed base ".../blog/index.xml" plus the entry's
    // "2026/" resolve "three.html" to base + "/blog/2026/three.html". The entry has no image, so
    // its thumb column is empty.
    feeds.put("/atom", ATOM + " xml:base=\"" + base + "/blog/index.xml\"><entry xml:base=\"2026/\">"
        + "<title>Three</title><link rel=\"alternate\" type=\"text/html\" href=\"three.html\"/>"
        + "<summary>Third</summary><published>2026-12-12T10:00:00+01:00</published></entry></feed>");
    // The title element is never closed, which makes this feed malformed XML.
    feeds.put("/bad", RSS + "<item><title>Bad</item></channel></rss>");
    String[] columns = {"title", "link", "summary", "pubdate", "thumb"};
    fetch("/rss", 1);
    fetch("/atom", 2);
    assertEquals(Arrays.asList("One|http://x/1|First item|2026-12-12 10:00:00|" + base + "/t1.png",
        "Two|http://x/2|Second|2026-12-12 09:00:00|" + base + "/t2.jpg"), rows(1, columns));
    // Each stored row's content URI opens a stream of its downloaded thumbnail, and that stream
    // must decode as a bitmap.
    for (String id : rows(1, "_id")) {
      try (InputStream in = context.getContentResolver().openInputStream(
          Uri.withAppendedPath(ItemsContract.CONTENT_URI, id))) {
        assertNotNull(BitmapFactory.decodeStream(in));
      }
    }
    assertEquals(Arrays.asList("Three|" + base + "/blog/2026/three.html|Third|2026-12-12 09:00:00|"),
        rows(2, columns));

    // A second fetch of the same feed still leaves two rows, so the channel's rows are replaced,
    // not appended.
    fetch("/rss", 1);
    assertEquals(2, rows(1, columns).size());
    // The malformed feed raises the XML error toast and leaves the two earlier rows in place.
    fetch("/bad", 1);
    assertEquals(context.getString(R.string.feed_error_xml), ShadowToast.getTextOfLatestToast());
    assertEquals(2, rows(1, columns).size());
    // This path is not in feeds, so the server answers 404, and the HTTP error toast shows that
    // code.
    fetch("/missing", 1);
    assertEquals(context.getString(R.string.feed_error_http, 404), ShadowToast.getTextOfLatestToast());
  }

  /** Thumbs from image enclosures and media:content only; Atom link rel/type, none matching; date; summary. */
  @Test
  public void rulesPickThumbsLinksDatesAndSummaries() throws Exception {
    // Item a keeps its enclosure because the enclosure's type is an image, even though the URL
    // ends in .png and the type says jpeg. Item b's audio enclosure gives no thumb. Item c keeps
    // its image media:content, and item d's video gives no thumb.
    parse(RSS + "<item><title>a</title><enclosure type=\"image/jpeg\" url=\"" + base
        + "/e.png\" length=\"1\"/></item><item><title>b</title><enclosure type=\"audio/mpeg\" url=\""
        + base + "/e.mp3\" length=\"1\"/></item><item><title>c</title><media:content url=\"" + base
        + "/m.png\" type=\"image/png\"/></item><item><title>d</title><media:content url=\"" + base
        + "/m.mp4\" type=\"video/mp4\"/></item></channel></rss>", 3);
    assertEquals(Arrays.asList("a|" + base + "/e.png", "b|", "c|" + base + "/m.png", "d|"),
        rows(3, "title", "thumb"));

    // The expected summary is longText.substring(100), which is 300 characters taken from this
    // 400-character text.
    String longText = "x".repeat(400);
    // In entry e, the enclosure link is skipped and the untyped alternate is taken, and the ".5"
    // fraction of the timestamp is dropped. In entry f, neither link qualifies, because one is
    // "replies" and the other is an alternate of type application/pdf, so f's link is empty, and
    // with no date its pubdate is empty too.
    parse(ATOM + "><entry><title>e</title><link rel=\"enclosure\" type=\"audio/mpeg\" href=\"http://x/e."
        + "mp3\"/><link rel=\"alternate\" href=\"http://x/e\"/><summary>" + longText
        + "</summary><updated>2026-12-12T10:00:00.5Z</updated></entry><entry><title>f</title><link rel="
        + "\"replies\" type=\"text/html\" href=\"http://x/r\"/><link rel=\"alternate\" type=\"applicat"
        + "ion/pdf\" href=\"http://x/f.pdf\"/></entry></feed>", 4);
    List<String> rows = rows(4, "title", "link", "pubdate", "summary");
    assertEquals("e|http://x/e|2026-12-12 10:00:00|" + longText.substring(100), rows.get(0));
    // Only the first three characters are compared, "f", then the empty link and pubdate fields;
    // the summary column follows them.
    assertEquals("f||", rows.get(1).substring(0, 3));

    // A bare host as the feed's base; an absolute https link keeps its own address.
    parse(ATOM + " xml:base=\"" + base + "\"><entry xml:base=\"2026/\"><title>g</title><link href="
        + "\"g.html\"/></entry><entry xml:base=\"2026/\"><title>h</title><link href=\"https://x/h\"/>"
        + "</entry></feed>", 5);
    // A base with no path plus the entry's "2026/" gives base + "/2026/g.html", while h's absolute
    // https link is stored unchanged.
    assertEquals(Arrays.asList("g|" + base + "/2026/g.html", "h|https://x/h"), rows(5, "title", "link"));
  }

  private void parse(String feed, long channel) throws Exception {
    // Parses from memory on the test thread and writes the rows for the given channel through the
    // content resolver, with no service, HTTP or toast involved.
    new FeedRules(base).parse(new ByteArrayInputStream(feed.getBytes(StandardCharsets.UTF_8)),
        new FeedEntry(context.getContentResolver(), channel, true));
  }
}
