package com.mivorio.dev244056.app230823;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * The feed module: its channel's stored items, newest first, in a pull-to-refresh list that
 * follows the items provider. A tap opens an item the feed's configured way; a long press offers
 * every way.
 */
public final class FeedActivity extends SherlockFragmentActivity
        implements AdapterView.OnItemClickListener, SimpleCursorAdapter.ViewBinder {
    private SwipeRefreshLayout swipe;
    private SimpleCursorAdapter adapter;
    private ContentObserver observer;
    private long channelId;

    /**
     * A channel's items, newest first; pubdate is stored as "yyyy-MM-dd HH:mm:ss", which sorts as
     * text.
     */
    static Cursor queryItems(Context context, long channelId) {
        // Rows with the same pubdate fall back to _ID, so the order is stable. FeedItemActivity
        // runs this same query, so page i is list row i.
        return context.getContentResolver().query(ItemsContract.CONTENT_URI, null,
                ItemsContract.CHANNEL_ID + " = ?", new String[] {String.valueOf(channelId)},
                ItemsContract.PUBDATE + " DESC, " + ItemsContract._ID + " DESC");
    }

    /**
     * A column missing from the cursor throws here instead of giving index -1.
     */
    static String columnString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_activity);
        ActivityHelper.setupModuleActionBar(this, getSupportActionBar());
        // The channel id is fixed by resources; the query and RssService both use it.
        channelId = getResources().getInteger(R.integer.feed_channel_id);

        // _ID is bound to the thumbnail view so setViewValue gets the row id to open the row's
        // file. Flags 0 means no automatic requery; the observer reloads instead.
        adapter = new SimpleCursorAdapter(this, R.layout.feed_item_row, null,
                new String[] {ItemsContract.TITLE, ItemsContract.PUBDATE, ItemsContract.SUMMARY,
                        ItemsContract._ID},
                new int[] {R.id.feed_item_title, R.id.feed_item_date, R.id.feed_item_summary,
                        R.id.feed_item_thumb}, 0);
        adapter.setViewBinder(this);
        ListView list = (ListView) findViewById(R.id.feed_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        list.setOnItemLongClickListener(new ItemLongClickHandler(this));
        swipe = (SwipeRefreshLayout) findViewById(R.id.feed_swipe);
        swipe.setOnRefreshListener(new RefreshCallbackImpl(this));

        // Any change to the stored items reloads the list.
        observer = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                reload();
            }
        };
        // true also counts changes on item URIs below CONTENT_URI.
        getContentResolver().registerContentObserver(ItemsContract.CONTENT_URI, true, observer);
        // The list must be loaded first, because refresh decides from adapter.getCount().
        reload();
        // Not forced: the feed is fetched only when nothing is stored yet for the channel.
        refresh(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityHelper.selectNavigationItem(getSupportActionBar(), ActivityHelper.indexOfActivity(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.getInstance().initialize(this);
        AnalyticsTracker.getInstance().trackScreen(
                ActivityHelper.getActivityTitle(this, ActivityHelper.indexOfActivity(this)));
    }

    @Override
    protected void onDestroy() {
        // Unregister before the cursor is dropped, so no later change requeries into a destroyed
        // activity.
        getContentResolver().unregisterContentObserver(observer);
        // changeCursor closes the cursor it replaces.
        adapter.changeCursor(null);
        super.onDestroy();
    }

    /**
     * Requeries the channel's items; a reload ends the refresh indicator.
     */
    private void reload() {
        adapter.changeCursor(queryItems(this, channelId));
        // Every reload hides the indicator, including one caused by the service's own writes.
        swipe.setRefreshing(false);
    }

    /**
     * Starts RssService on the feed when forced or while nothing is stored for the channel.
     */
    void refresh(boolean force) {
        if (force || adapter.getCount() == 0) {
            Intent intent = new Intent(this, RssService.class);
            intent.putExtra(RssService.EXTRA_URL, getString(R.string.feed_url));
            intent.putExtra(RssService.EXTRA_CHANNEL_ID, channelId);
            startService(intent);
            // The indicator stays on until the observer's next reload.
            swipe.setRefreshing(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The resource string must be a LinkAction constant name exactly; valueOf throws on any
        // other text.
        openItem(position, LinkAction.valueOf(getString(R.string.feed_link_action)));
    }

    /**
     * Offers the LinkAction ways for the item at this position and runs the chosen one.
     */
    void showItemMenu(final int position) {
        Cursor item = (Cursor) adapter.getItem(position);
        new AlertDialog.Builder(this)
                .setTitle(columnString(item, ItemsContract.TITLE))
                .setItems(R.array.feed_link_action_labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The labels are in LinkAction's order.
                        openItem(position, LinkAction.values()[which]);
                    }
                })
                .show();
    }

    /**
     * The browser way views the item's link (nothing when it has none); the others open the item
     * screen on it.
     */
    private void openItem(int position, LinkAction action) {
        // The adapter returns its cursor moved to this row.
        Cursor item = (Cursor) adapter.getItem(position);
        if (action == LinkAction.OPEN_LINK_IN_BROWSER) {
            String link = columnString(item, ItemsContract.LINK);
            if (link != null && link.length() > 0) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        } else {
            Intent intent = new Intent(this, FeedItemActivity.class);
            intent.putExtra(FeedItemActivity.EXTRA_CHANNEL_ID, channelId);
            // The item screen finds the row by id, not position, so a reordered list still opens
            // the right item.
            intent.putExtra(FeedItemActivity.EXTRA_ITEM_ID, adapter.getItemId(position));
            // Passed by name; FeedItemActivity reads it back with valueOf.
            intent.putExtra(FeedItemActivity.EXTRA_LINK_ACTION, action.name());
            startActivity(intent);
        }
    }

    /**
     * The thumbnail comes from the row's file in the provider and is hidden when none is stored;
     * an item without a date of its own shows none.
     */
    @Override
    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        if (view.getId() == R.id.feed_item_thumb) {
            // For the thumbnail view, columnIndex is the _ID column bound in onCreate.
            Bitmap thumb = loadThumbnail(cursor.getLong(columnIndex));
            ((ImageView) view).setImageBitmap(thumb);
            // GONE, so a row without a picture takes no space.
            view.setVisibility(thumb == null ? View.GONE : View.VISIBLE);
            return true;
        }
        // Only the shown date is blanked; the stored pubdate still orders the row.
        if (view.getId() == R.id.feed_item_date
                && cursor.getInt(cursor.getColumnIndexOrThrow(ItemsContract.HAS_DATE)) == 0) {
            ((TextView) view).setText("");
            return true;
        }
        // false lets SimpleCursorAdapter bind the column's text itself.
        return false;
    }

    /**
     * Gives null when the provider has no file for the row or the file does not decode.
     */
    private Bitmap loadThumbnail(long id) {
        try {
            InputStream in = getContentResolver().openInputStream(
                    ContentUris.withAppendedId(ItemsContract.CONTENT_URI, id));
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                // The stream is closed even when decoding throws.
                in.close();
            }
        } catch (IOException e) {
            // no thumbnail file for this row
            return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActivityHelper.inflateMenus(getSupportMenuInflater(), menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return ActivityHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog id 0 is the about dialog; other ids take the default.
        return (id == 0) ? ActivityHelper.createAboutDialog(this) : super.onCreateDialog(id);
    }
}
