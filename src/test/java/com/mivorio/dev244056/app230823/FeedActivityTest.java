package com.mivorio.dev244056.app230823;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs under Robolectric, so the provider, the activities and the looper all live in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest {
  /** Stores a row with ItemSaver's columns, as for an RSS item with a description only. */
  static long store(long channel, String title, String link, String pubdate) {
    // Fills the columns one stored item carries. content stays empty and description wraps the
    // title in a paragraph; the item page's web view is later checked for exactly that markup.
    ContentValues v = new ContentValues();
    v.put("title", title);
    v.put("link", link);
    v.put("description", "<p>" + title + "</p>");
    v.put("content", "");
    v.put("channel_id", channel);
    v.put("pubdate", pubdate);
    v.put("summary", title);
    v.put("has_date", true);
    // parseId reads the new row's id from the inserted URI. Callers pass it as an intent extra or
    // append it to the URI to write the item's image.
    return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver()
        .insert(ItemsContract.CONTENT_URI, v));
  }

  /** The current page's view. */
  static View page(FeedItemActivity a) {
    ViewPager p = (ViewPager) a.findViewById(R.id.feed_pager);
    long id = ((FragmentPagerAdapter) p.getAdapter()).getItemId(p.getCurrentItem());
    // FragmentPagerAdapter tags each fragment "android:switcher:<pager id>:<item id>", so this
    // finds the fragment for the current page.
    Fragment f = a.getSupportFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.feed_pager + ":" + id);
    return f.getView();
  }

  static String shown(FeedItemActivity a) {
    return ((TextView) page(a).findViewById(R.id.feed_page_title)).getText().toString();
  }

  @Test
  public void listsRefreshesAndOpensItems() throws Exception {
    // Rows go in out of date order, plus one in channel 2, so the list must sort newest first and
    // keep channel 1 only: "New Mid Old".
    store(1, "Old", "http://a/old", "2024-01-05 08:00:00");
    long id = store(1, "New", "http://a/new", "2024-03-01 08:00:00");
    // Writing to the item's own URI stores its image. Only "New" gets one, so only the first row
    // shows a thumbnail.
    try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver()
        .openOutputStream(ContentUris.withAppendedId(ItemsContract.CONTENT_URI, id), "w")) {
      out.write(FeedServiceTest.PNG);
    }
    store(2, "Elsewhere", "http://a/x", "2025-01-01 00:00:00");
    store(1, "Mid", "http://a/mid", "2024-02-01 08:00:00");
    Application app = RuntimeEnvironment.getApplication();
    FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
    ListView list = (ListView) activity.findViewById(R.id.feed_list);
    StringBuilder titles = new StringBuilder();
    for (int i = 0; i < list.getCount(); i++) {
      titles.append(((TextView) list.getAdapter().getView(i, null, list)
          .findViewById(R.id.feed_item_title)).getText()).append(' ');
    }
    assertEquals("New Mid Old ", titles.toString());
    // the laid-out rows: only the first has a thumbnail
    assertEquals(3, list.getChildCount());
    assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.feed_item_thumb).getVisibility());
    assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.feed_item_thumb).getVisibility());
    // Opening the list starts no fetch. Only the pull-to-refresh below does.
    assertNull(shadowOf(app).getNextStartedService());

    ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(
        activity.findViewById(R.id.feed_swipe), "mListener")).onRefresh();
    // A refresh starts the RSS service with the feed_url string as its address.
    assertEquals(activity.getString(R.string.feed_url),
        shadowOf(app).getNextStartedService().getStringExtra(RssService.EXTRA_URL));

    // Long-pressing row 1 ("Mid") opens a dialog, and its third entry (index 2) views the item's
    // link.
    list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
    Intent view = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW + " http://a/mid", view.getAction() + " " + view.getData());

    // A plain click starts FeedItemActivity. Robolectric only records that intent, so the test
    // builds the activity from it.
    list.performItemClick(null, 1, list.getItemIdAtPosition(1));
    FeedItemActivity item = Robolectric.buildActivity(FeedItemActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().get();
    assertEquals("Mid", shown(item));
    // With content empty, the page loads the description.
    assertEquals("<p>Mid</p>", shadowOf((WebView) page(item).findViewById(R.id.feed_page_web))
        .getLastLoadDataWithBaseURL().data);
    ((ViewPager) item.findViewById(R.id.feed_pager)).setCurrentItem(2);
    // Idling lets the pager attach the new page before it is read. Page 2 is "Old".
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Old", shown(item));
  }
}
