/*
 * Tests the share action provider of the item screen. Two text/plain ACTION_SEND targets are
 * registered with the package manager, and two items are stored in channel 1: Linked has a link
 * and Plain does not. onPrepareSubMenu rebuilds the submenu after each choice, so the order
 * reflects the choices made so far. The shared text is the item's title and link, and a page whose
 * item has no link offers no targets.
 */
package com.mivorio.dev244056.app230823;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.internal.view.menu.MenuItemImpl;
import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
  /**
   * Each title is followed by a space, so the expected strings end with one.
   */
  static String titles(SubMenu sub) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < sub.size(); i++) {
      b.append(sub.getItem(i).getTitle()).append(' ');
    }
    return b.toString();
  }

  @Test
  public void submenuListsTargetsHeaviestFirstForLinkedItems() {
    Application app = RuntimeEnvironment.getApplication();
    // Both targets answer the same intent, registered in the order One, then Two.
    for (String name : new String[] {"One", "Two"}) {
      ResolveInfo ri = new ResolveInfo();
      ri.nonLocalizedLabel = name;
      ri.activityInfo = new ActivityInfo();
      ri.activityInfo.packageName = "share." + name;
      ri.activityInfo.name = "share." + name + ".Send";
      shadowOf(app.getPackageManager()).addResolveInfoForIntent(
          new Intent(Intent.ACTION_SEND).setType("text/plain"), ri);
    }
    // Linked's row id is kept so the activity opens on that item.
    long id = FeedActivityTest.store(1, "Linked", "http://a/linked", "2024-02-01 00:00:00");
    FeedActivityTest.store(1, "Plain", "", "2024-01-01 00:00:00");
    FeedItemActivity activity = Robolectric.buildActivity(FeedItemActivity.class,
        new Intent(app, FeedItemActivity.class).putExtra(FeedItemActivity.EXTRA_CHANNEL_ID, 1L)
            .putExtra(FeedItemActivity.EXTRA_ITEM_ID, id)
            .putExtra(FeedItemActivity.EXTRA_LINK_ACTION, "SHOW_RSS_CONTENT")).setup().get();
    MenuBuilder menu = new MenuBuilder(activity);
    activity.onCreateOptionsMenu(menu);
    ActionProvider provider = menu.findItem(R.id.feed_share).getActionProvider();
    SubMenu sub = menu.addSubMenu("share");

    provider.onPrepareSubMenu(sub);
    // With no choices made yet, the targets are listed in registration order.
    assertEquals("One Two ", titles(sub));
    ((MenuItemImpl) sub.getItem(1)).invoke();
    provider.onPrepareSubMenu(sub);
    ((MenuItemImpl) sub.getItem(0)).invoke();
    provider.onPrepareSubMenu(sub);
    assertEquals("Two One ", titles(sub));
    // The first started activity is discarded; the one checked comes from the second choice.
    shadowOf(app).getNextStartedActivity();
    Intent sent = shadowOf(app).getNextStartedActivity();
    assertEquals("share.Two.Send Linked\nhttp://a/linked",
        sent.getComponent().getClassName() + " " + sent.getStringExtra(Intent.EXTRA_TEXT));

    ((ViewPager) activity.findViewById(R.id.feed_pager)).setCurrentItem(1);
    // Page 1 holds an item with no link, so there is nothing to share and the submenu comes back
    // empty.
    provider.onPrepareSubMenu(sub);
    assertEquals(0, sub.size());
  }
}
