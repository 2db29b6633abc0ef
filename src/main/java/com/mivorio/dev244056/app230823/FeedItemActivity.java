package com.mivorio.dev244056.app230823;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The item screen: pages through a channel's items in the list's order, opened at the chosen one.
 * Its share item offers the shown item's title and link, and only when the item has a link.
 */
public final class FeedItemActivity extends SherlockFragmentActivity implements ShareEnabledCheck {
    static final String EXTRA_CHANNEL_ID = "channel_id";
    static final String EXTRA_ITEM_ID = "item_id";
    /** The LinkAction name the item was opened with. */
    static final String EXTRA_LINK_ACTION = "link_action";

    private Cursor cursor;
    private ViewPager pager;
    private ShareActionProvider shareProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_item_activity);
        Intent intent = getIntent();
        // A missing channel extra reads as 0.
        cursor = FeedActivity.queryItems(this, intent.getLongExtra(EXTRA_CHANNEL_ID, 0));
        pager = (ViewPager) findViewById(R.id.feed_pager);
        // One link action applies to every page, set when the item was opened.
        pager.setAdapter(new FeedItemPagerAdapter(this, getSupportFragmentManager(), cursor,
                LinkAction.valueOf(intent.getStringExtra(EXTRA_LINK_ACTION))));

        // Opens at the chosen item's row; an id no longer stored leaves the first item shown.
        long itemId = intent.getLongExtra(EXTRA_ITEM_ID, -1);
        // moveToPosition returns false past the last row, which ends the search; an empty channel
        // leaves page 0.
        for (int i = 0; cursor.moveToPosition(i); i++) {
            if (cursor.getLong(cursor.getColumnIndexOrThrow(ItemsContract._ID)) == itemId) {
                pager.setCurrentItem(i);
                break;
            }
        }
        // The listener is added after setCurrentItem. The first share intent is built in
        // onCreateOptionsMenu.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateShareIntent();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.getInstance().initialize(this);
        AnalyticsTracker.getInstance().trackScreen(String.valueOf(getTitle()));
    }

    @Override
    protected void onDestroy() {
        // The pager adapter reads this cursor, so it is closed only here.
        cursor.close();
        super.onDestroy();
    }

    /**
     * The share intent for the item shown: text/plain with its title and link.
     */
    private void updateShareIntent() {
        // shareProvider is null until the menu exists. moveToPosition fails when the current page
        // has no row.
        if (shareProvider != null && cursor.moveToPosition(pager.getCurrentItem())) {
            String title = FeedActivity.columnString(cursor, ItemsContract.TITLE);
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, title);
            share.putExtra(Intent.EXTRA_TEXT,
                    title + "\n" + FeedActivity.columnString(cursor, ItemsContract.LINK));
            shareProvider.setShareIntent(share);
        }
    }

    /**
     * Sharing is enabled while the item shown has a link.
     */
    @Override
    public boolean isEnabled() {
        // With no row for the current page, as in an empty channel, sharing is off.
        if (!cursor.moveToPosition(pager.getCurrentItem())) {
            return false;
        }
        String link = FeedActivity.columnString(cursor, ItemsContract.LINK);
        return link != null && link.length() > 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.feed_item_menu, menu);
        ActivityHelper.inflateMenus(getSupportMenuInflater(), menu);
        shareProvider = (ShareActionProvider) menu.findItem(R.id.feed_share).getActionProvider();
        // The provider asks this activity whether sharing is enabled.
        shareProvider.enabledCheck = this;
        // Builds the intent for the page shown at opening; later pages update it through
        // onPageSelected.
        updateShareIntent();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return ActivityHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return (id == 0) ? ActivityHelper.createAboutDialog(this) : super.onCreateDialog(id);
    }
}
