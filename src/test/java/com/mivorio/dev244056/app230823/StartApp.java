/*
 * Resolves this app's launcher activity the way Android would and builds it under Robolectric with
 * native graphics. It then prints the action bar title and each dashboard button's title, with its
 * subtitle only when that subtitle is visible. Last, it draws the window's decor view into a
 * bitmap and writes it out as target/screenshot.png.
 */
package com.mivorio.dev244056.app230823;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): boots the app under Robolectric, opens the LAUNCHER activity as
 * Android would, prints what the screen shows and writes target/screenshot.png. Its name keeps it
 * out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    // setPackage limits resolution to this app, and get(0) takes the first matching activity,
    // throwing if none matches.
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(launch, 0).get(0);
    // Naming the component explicitly means the activity receives the same intent it would get
    // when launched.
    launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    Activity activity = Robolectric.buildActivity(
        Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

    // The icons load on a background thread and arrive through the main looper.
    for (int i = 0; i < 20; i++) {
      // Twenty rounds of idling and 50 ms sleeps give the background loads time to post back. The
      // final idle delivers anything that arrived during the last sleep.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();

    System.out.println("Title: " + ((SherlockActivity) activity).getSupportActionBar().getTitle());
    GridView grid = (GridView) activity.findViewById(R.id.gridview);
    for (int i = 0; i < grid.getChildCount(); i++) {
      View button = grid.getChildAt(i);
      TextView subtitle = (TextView) button.findViewById(R.id.dashboard_subtitle);
      // A subtitle is appended after " / " only when it is visible.
      System.out.println("Button: " + ((TextView) button.findViewById(R.id.dashboard_title)).getText()
          + (subtitle.getVisibility() == View.VISIBLE ? " / " + subtitle.getText() : ""));
    }

    View screen = activity.getWindow().getDecorView();
    // Sized from the laid-out decor view; createBitmap throws if the width or height is zero.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
        Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // The relative path resolves against the working directory, and FileOutputStream throws if the
    // target folder does not exist.
    File png = new File("target/screenshot.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality value of 100 has no effect on the output.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + png.getAbsolutePath());
  }
}
