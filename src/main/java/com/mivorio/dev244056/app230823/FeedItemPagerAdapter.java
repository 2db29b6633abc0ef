package com.mivorio.dev244056.app230823;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * The item screen's pages, one for each row of the channel's cursor.
 */
final class FeedItemPagerAdapter extends CursorPagerAdapter {
    private final LinkAction linkAction;

    /**
     * linkAction is the same for every page of this screen.
     */
    FeedItemPagerAdapter(Context context, FragmentManager fm, Cursor c, LinkAction linkAction) {
        super(context, fm, c);
        this.linkAction = linkAction;
    }

    /**
     * Reads the row's values now, while the shared cursor still sits on it. An item without
     * content shows its description.
     */
    @Override
    public Fragment newFragment(Context context, Cursor cursor) {
        String content = FeedActivity.columnString(cursor, ItemsContract.CONTENT);
        // Null or empty content falls back to the description, which may itself be empty.
        if (content == null || content.length() == 0) {
            content = FeedActivity.columnString(cursor, ItemsContract.DESCRIPTION);
        }
        // Only OPEN_LINK_IN_APP makes the page load the link; any other action shows the stored
        // content.
        return FeedItemFragment.newInstance(FeedActivity.columnString(cursor, ItemsContract.TITLE),
                content,
                FeedActivity.columnString(cursor, ItemsContract.LINK),
                linkAction == LinkAction.OPEN_LINK_IN_APP);
    }
}
