package com.mivorio.dev244056.app230823;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * The gallery's photos, one page each, with "Set as wallpaper" for the current one.
 */
public final class Gallery16723 extends SherlockFragmentActivity {
    /** Whether the pages show their photo's title and caption; a tap on a photo toggles it. */
    boolean infoVisible = true;
    /** Whether the pages act as viewers: their photo zooms with a pinch. */
    boolean viewerMode = true;
    /** True between onResume and onPause. */
    boolean active = false;

    private ViewPager pager;
    private Gallery16723PagerAdapter adapter;
    private Gallery16723WallpaperReceiver wallpaperReceiver;
    /** Shared by the pages, so a photo shown before comes back from its cache. */
    BitmapLoader bitmapLoader;
    /** Shown while a wallpaper is being set. */
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
        ActivityHelper.setupModuleActionBar(this, getSupportActionBar());

        bitmapLoader = BitmapLoader.create(this);
        pager = (ViewPager) findViewById(R.id.gallery_pager);
        adapter = new Gallery16723PagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);

        // Android sends this once a wallpaper is set; the receiver reports it while active.
        wallpaperReceiver = new Gallery16723WallpaperReceiver(this);
        // Registered for the activity's whole life and unregistered in onDestroy; the receiver
        // reports only while active.
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.getInstance().initialize(this);
        AnalyticsTracker.getInstance().trackScreen(
                ActivityHelper.getActivityTitle(this, ActivityHelper.indexOfActivity(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume, so a broadcast is reported only once the activity is resumed.
        active = true;
        ActivityHelper.selectNavigationItem(getSupportActionBar(), ActivityHelper.indexOfActivity(this));
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so a broadcast arriving during pausing is not reported.
        active = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs the registration in onCreate. The progress dialog is dismissed so it does not
        // outlive the window.
        unregisterReceiver(wallpaperReceiver);
        hideProgress();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.gallery_options_menu, menu);
        ActivityHelper.inflateMenus(getSupportMenuInflater(), menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.gallery_set_wallpaper) {
            setCurrentWallpaper();
            return true;
        }
        return ActivityHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return (id == 0) ? ActivityHelper.createAboutDialog(this) : super.onCreateDialog(id);
    }

    /**
     * Flips infoVisible and shows or hides the info on every live page.
     */
    void toggleInfo() {
        infoVisible = !infoVisible;
        // Pages that are not live are skipped.
        for (int i = 0; i < adapter.getCount(); i++) {
            PhotoViewerFragment page = (PhotoViewerFragment) adapter.getCachedFragment(i);
            if (page != null) {
                page.setInfoVisible(infoVisible);
            }
        }
    }

    void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Ends the busy state shown while a wallpaper is being set.
     */
    void hideProgress() {
        if (progress != null) {
            progress.dismiss();
            // Cleared, so a second call does nothing.
            progress = null;
        }
    }

    /**
     * Sets the current page's photo as the wallpaper on a worker thread. Success is reported by the
     * receiver; a failure is toasted here.
     */
    private void setCurrentWallpaper() {
        // If the current page is not created yet, there is no path and nothing happens.
        PhotoViewerFragment page = (PhotoViewerFragment) adapter.getCachedFragment(pager.getCurrentItem());
        if (page == null) {
            return;
        }
        final String path = page.getAssetPath();
        // The worker uses only these final values, which are taken on the UI thread.
        final AssetManager assets = getAssets();
        final WallpaperManager manager = WallpaperManager.getInstance(this);
        // The last argument lets the user cancel the dialog while the wallpaper is being set.
        progress = ProgressDialog.show(this, null, getString(R.string.gallery_setting_wallpaper), true, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = assets.open(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // No success message here: the wallpaper-changed broadcast reports it through
                    // the receiver.
                    manager.setBitmap(bitmap);
                } catch (IOException e) {
                    // The toast and the dialog may only be touched on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(getString(R.string.gallery_wallpaper_failed));
                            hideProgress();
                        }
                    });
                }
            }
        }).start();
    }
}
