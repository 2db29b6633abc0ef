/*
 * Tests the photo gallery activity by feeding it synthetic multi-finger touch events. touch builds
 * an event, pinch plays a symmetric two-finger gesture about x=160, scale reads the zoom from the
 * photo's image matrix, and idle advances the main looper clock by one second so that delayed
 * posts run. Photos decode off the main thread, so the tests poll with short sleeps until a
 * drawable appears. The tests cover tap to toggle the info, pinch zoom and its ease back, setting
 * the wallpaper from the menu, page reuse on a dense screen, and the detector's span and focus
 * calculations.
 */
package com.mivorio.dev244056.app230823;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
  /** A finger event now; xy holds each pointer's x and y; POINTER_DOWN/UP act on pointer 1. */
  private static MotionEvent touch(int action, float... xy) {
    // xy holds x,y pairs, so the integer division ignores a trailing odd value.
    int n = xy.length / 2;
    MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
    for (int i = 0; i < n; i++) {
      props[i] = new MotionEvent.PointerProperties();
      props[i].id = i;
      props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xy[2 * i];
      coords[i].y = xy[2 * i + 1];
      coords[i].pressure = 1;
    }
    // Puts pointer index 1 into the action's index bits, so the second finger is the one that goes
    // down or up.
    if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
      action |= 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
    long now = SystemClock.uptimeMillis();
    // The remaining arguments are zero meta and button state, x and y precision of 1, and zero
    // device, edge flags, source and flags.
    return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  private static void idle() {
    // idleFor moves the looper clock forward, so posts delayed by up to one second, such as
    // animation steps, run now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  private static float scale(ImageView photo) {
    float[] values = new float[9];
    photo.getImageMatrix().getValues(values);
    // Reads only the horizontal scale factor, and the tests compare it against the fitted value.
    return values[Matrix.MSCALE_X];
  }

  /**
   * The fingers start 2*from apart and end 2*to apart on y=200, centred on x=160, so the zoom
   * factor is to/from. For example, 20 to 60 triples the scale, as the assertion below expects.
   */
  private static void pinch(View v, float from, float to) {
    v.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 160 - from, 200));
    v.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN, 160 - from, 200, 160 + from, 200));
    v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160 - to, 200, 160 + to, 200));
    v.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 160 - to, 200, 160 + to, 200));
    v.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 160 - to, 200));
  }

  @Test
  public void galleryShowsTogglesZoomsAndSetsWallpaper() throws Exception {
    ActivityController<Gallery16723> controller = Robolectric.buildActivity(Gallery16723.class).setup();
    Gallery16723 gallery = controller.get();
    ViewPager pager = (ViewPager) gallery.findViewById(R.id.gallery_pager);
    Gallery16723PagerAdapter adapter = (Gallery16723PagerAdapter) pager.getAdapter();
    assertEquals(3, adapter.getCount());
    View page = adapter.getCachedFragment(0).getView();
    ImageView photo = (ImageView) page.findViewById(R.id.gallery_photo);
    // Waits up to 100 rounds of 20 ms plus a looper idle for the background decode to set the
    // drawable.
    for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
      Thread.sleep(20);
      idle();
    }
    Bitmap asset = BitmapFactory.decodeStream(
        gallery.getAssets().open("Gallery16723/gallery_230823_244056_16723/photo_1.png"));
    // sameAs compares the pixels, so the shown bitmap must equal the asset decoded directly.
    assertTrue(asset.sameAs(((BitmapDrawable) photo.getDrawable()).getBitmap()));
    // A fresh cache returns null for a key that was never stored.
    assertNull(new SoftBitmapCache().getBitmap("never/stored.png"));
    assertEquals("Red Circle", ((TextView) page.findViewById(R.id.gallery_photo_title)).getText().toString());
    assertEquals("A red circle on a dark ground.",
        ((TextView) page.findViewById(R.id.gallery_photo_caption)).getText().toString());

    // A tap hides the info, a later one shows it again.
    View info = page.findViewById(R.id.gallery_photo_info);
    assertEquals(View.VISIBLE, info.getVisibility());
    // A tap is a down and an up at the same point with no pinch.
    photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
    photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 50));
    assertEquals(View.GONE, info.getVisibility());
    // Idling lets any delayed work left from the first tap run before the second tap.
    idle();
    photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
    photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 50));
    assertEquals(View.VISIBLE, info.getVisibility());

    // Fingers apart zoom in; a pinch ending below the fitted size eases back to it.
    float fitted = scale(photo);
    assertTrue(fitted > 0);
    pinch(photo, 20, 60);
    assertEquals(3 * fitted, scale(photo), 1e-3f);
    // The span falls from 180 to 20, which takes the scale below the fitted one; the following
    // idle must ease it back to within 1e-3.
    pinch(photo, 90, 10);
    assertTrue(scale(photo) < fitted);
    idle();
    assertEquals(fitted, scale(photo), 1e-3f);

    RoboMenu menu = new RoboMenu(gallery);
    // The activity fills a RoboMenu, and the wallpaper item is then chosen as the options panel
    // would choose it.
    gallery.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
    gallery.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.gallery_set_wallpaper));
    // A busy dialog must be showing while the wallpaper is set in the background.
    Dialog busy = ShadowDialog.getLatestDialog();
    assertTrue(busy.isShowing());
    ShadowWallpaperManager wallpaper = shadowOf(WallpaperManager.getInstance(gallery));
    // Polls up to about 2 s without idling, because the wallpaper bitmap is written off the main
    // thread.
    for (int i = 0; i < 100 && wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM) == null; i++) {
      Thread.sleep(20);
    }
    assertTrue(asset.sameAs(wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM)));
    // Robolectric doesn't send the broadcast: the test plays the system's part.
    gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    idle();
    assertEquals("Wallpaper set successfully.", ShadowToast.getTextOfLatestToast());
    assertFalse(busy.isShowing());
    // After the pause, a second broadcast must not add a toast, so the count stays at 1.
    controller.pause();
    gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    idle();
    assertEquals(1, ShadowToast.shownToastCount());
  }

  /** Page 1, revisited, comes from the loader's cache and is still drawn centred on a dense screen. */
  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  public void revisitedPageStaysFittedOnADenseScreen() throws Exception {
    Gallery16723 gallery = Robolectric.buildActivity(Gallery16723.class).setup().get();
    ViewPager pager = (ViewPager) gallery.findViewById(R.id.gallery_pager);
    Gallery16723PagerAdapter adapter = (Gallery16723PagerAdapter) pager.getAdapter();
    ImageView photo = (ImageView) adapter.getCachedFragment(0).getView().findViewById(R.id.gallery_photo);
    for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
      Thread.sleep(20);
      idle();
    }
    // Jumps to page 2 without animation and back again, so that page 0 is shown again afterwards.
    pager.setCurrentItem(2, false);
    idle();
    pager.setCurrentItem(0, false);
    idle();
    // The view is looked up again because the page may have been rebuilt on the way back.
    photo = (ImageView) adapter.getCachedFragment(0).getView().findViewById(R.id.gallery_photo);
    // Maps the drawable's bounds through the image matrix to get the drawn rectangle, whose centre
    // must be within 1 px of the view's centre.
    RectF drawn = new RectF(photo.getDrawable().getBounds());
    photo.getImageMatrix().mapRect(drawn);
    assertEquals(photo.getWidth() / 2f, drawn.centerX(), 1);
    assertEquals(photo.getHeight() / 2f, drawn.centerY(), 1);
  }

  @Test
  public void detectorSpansAndFocusFollowTheTwoFingers() {
    // Each onScale call records the previous span, the current span, focus x and focus y.
    final List<float[]> calls = new ArrayList<float[]>();
    TwoFingerGestureDetector detector = new TwoFingerGestureDetector(
        Robolectric.buildActivity(Gallery16723.class).get(), new SimpleScaleListener() {
          @Override
          public boolean onScale(TwoFingerGestureDetector d) {
            calls.add(new float[] {d.getPreviousSpan(), d.getCurrentSpan(), d.focusX, d.focusY});
            return true;
          }
        });
    detector.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
    detector.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN, 10, 20, 40, 60));
    // This move is compared with the POINTER_DOWN event at (10,20) and (40,60).
    detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 200, 160, 280));
    // Each move is measured against the one before it.
    detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 200, 190, 320));
    // Lifting the second finger ends the gesture, so this event makes no onScale call.
    detector.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 100, 200, 190, 320));
    // After the gesture ends, a move has no previous two-finger event to compare with.
    detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 10, 10));
    assertEquals(2, calls.size());
    // The first call has a previous span of hypot(30,40)=50 and a current span of
    // hypot(60,80)=100, with the midpoint (130,240) as focus. The second call compares with that
    // move: hypot(90,120)=150, with focus (145,260).
    float[][] expected = {{50, 100, 130, 240}, {100, 150, 145, 260}};
    for (int i = 0; i < 2; i++) {
      for (int j = 0; j < 4; j++) {
        assertEquals(expected[i][j], calls.get(i)[j], 1e-3f);
      }
    }
    // In a view at (30,40) on the screen, the second pointer's raw position adds that offset.
    MotionEvent inView = touch(MotionEvent.ACTION_MOVE, 100, 200, 160, 280);
    // Shifting by (-30,-40) makes getX(1) 130 while the raw coordinates stay put, so the raw x is
    // 130 + 30 = 160.
    inView.offsetLocation(-30, -40);
    assertEquals(160, TwoFingerGestureDetector.secondPointerRawX(inView), 1e-3f);
    assertEquals(280, TwoFingerGestureDetector.secondPointerRawY(inView), 1e-3f);
  }
}
