/*
 * A Robolectric test that drives the dashboard end to end. It checks the grid's three buttons and
 * their loaded icons, and it loads an icon after the icons have been recycled. It opens a module
 * by tap, and the preferences and about dialog from the menu. It then switches modules from a
 * module's navigation list and goes home. The started helper pops the next activity intent the
 * application recorded, so each check uses up one start.
 */
package com.mivorio.dev244056.app230823;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
  private static String started(Application app) {
    Intent intent = shadowOf(app).getNextStartedActivity();
    // Returns null when nothing was started; getShortClassName drops the package and gives names
    // such as ".Gallery16725".
    return intent == null ? null : intent.getComponent().getShortClassName();
  }

  @Test
  public void dashboardOpensModulesAndModulesNavigate() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MivorioDashboardActivity dash = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();
    assertEquals("Mivorio", dash.getSupportActionBar().getTitle());
    GridView grid = (GridView) dash.findViewById(R.id.gridview);
    assertEquals(3, grid.getChildCount());
    // Icons arrive from the loader's thread through the main looper.
    for (int i = 0; i < 100 && ((ImageView) grid.getChildAt(2).findViewById(R.id.dashboard_thumbnail)).getDrawable() == null; i++) {
      // The loop tries up to 100 times, 20 ms apart, so it waits about two seconds at most. It
      // idles the main looper each time so that posted icons get set.
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    String[] subtitles = {"Streets and buildings", "", "The latest articles"};
    String[] titles = {"City Photos", "Nature Photos", "News Feed"};
    for (int i = 0; i < 3; i++) {
      View button = grid.getChildAt(i);
      assertEquals(titles[i], ((TextView) button.findViewById(R.id.dashboard_title)).getText().toString());
      TextView subtitle = (TextView) button.findViewById(R.id.dashboard_subtitle);
      assertEquals(subtitles[i], subtitle.getText().toString());
      // The second module's subtitle is empty, and it is hidden rather than shown blank.
      assertEquals(i == 1 ? View.GONE : View.VISIBLE, subtitle.getVisibility());
      assertNotNull(((ImageView) button.findViewById(R.id.dashboard_thumbnail)).getDrawable());
    }

    // A request taken after the icons were recycled (as the dashboard's destroy does) still loads.
    IconLoader loader = new IconLoader(new LruDrawableCache(dash), dash);
    loader.recycleIcons();
    IconRequest request = new IconRequest(loader);
    request.iconIndex = 0;
    loader.queue.add(request);
    // Running loaderRunnable directly handles the queued request on the test thread, without the
    // loader's own thread.
    loader.loaderRunnable.run();
    assertTrue(loader.cache.hasIcon(0));

    // Position 1 picks the second activity_classes entry, which resolves to Gallery16725.
    grid.performItemClick(grid.getChildAt(1), 1, 1);
    assertEquals(".Gallery16725", started(app));

    // Menus: preferences and about.
    RoboMenu menu = new RoboMenu(dash);
    // onCreatePanelMenu fills the RoboMenu through the activity's options menu, so the preferences
    // and about items can be found in it.
    dash.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
    dash.onOptionsItemSelected(menu.findItem(R.id.preferences));
    assertEquals(".MivorioPreferencesActivity", started(app));
    dash.onOptionsItemSelected(menu.findItem(R.id.about));
    AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(about.isShowing());
    assertEquals("Version 3.2.0", shadowOf(about).getMessage().toString());

    // A module: its list, set up on its own entry, starts nothing; another entry starts it.
    Gallery16723 module = Robolectric.buildActivity(Gallery16723.class).setup().get();
    ActionBar bar = module.getSupportActionBar();
    // Idling for a second runs whatever the setup posted, so any start it caused would show up in
    // the null check.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertNull(started(app));
    assertEquals("City Photos", bar.getTitle());
    // Index 2 is the News Feed entry, the same order as the dashboard titles above.
    bar.setSelectedNavigationItem(2);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Intent feed = shadowOf(app).getNextStartedActivity();
    assertEquals(".FeedActivity", feed.getComponent().getShortClassName());
    // The exact equality shows that CLEAR_TOP is the only flag set.
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, feed.getFlags());

    // android.R.id.home is the action bar's up button, and the module answers it by starting the
    // dashboard.
    module.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
    assertEquals(".MivorioDashboardActivity", started(app));
  }
}
