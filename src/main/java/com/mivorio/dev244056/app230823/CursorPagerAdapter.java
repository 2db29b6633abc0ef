package com.mivorio.dev244056.app230823;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Pages are fragments built from cursor rows. A null cursor gives an empty adapter instead of
 * failing.
 */
public abstract class CursorPagerAdapter extends FragmentPagerAdapter {
    protected boolean cursorValid;
    protected Cursor cursor;
    protected Context context;
    protected int idColumn;

    public CursorPagerAdapter(Context context, FragmentManager fm, Cursor c) {
        super(fm);
        boolean cursorPresent = (c != null);

        cursor = c;
        cursorValid = cursorPresent;
        this.context = context;

        // Without a cursor the column index is -1, and every read of it is guarded by cursorValid.
        // A cursor without an "_id" column throws here.
        idColumn = (cursorPresent ? c.getColumnIndexOrThrow("_id") : -1);
    }
    
    /**
     * To use CursorPagerAdapter, you have to implement this method. The idea
     * is to return a Fragment that is ready to take your data.
     */
    public abstract Fragment newFragment(Context context, Cursor cursor);
    
    protected SparseIntArray idToPosition;
    /**
     * Maps each live page object to the "_id" of the row it was built from. Entries are added in
     * instantiateItem and removed in destroyItem.
     */
    protected HashMap<Object, Integer> objectIds = new HashMap<Object, Integer>();

    /**
     * Remove the saved reference from our Fragment reference cache
     */
    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        objectIds.remove(object);
        super.destroyItem(container, position, object);
    }

    /**
     * @return The count of the underlying cursor
     */
    @Override
    public int getCount() {
        if (cursorValid) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    /**
     * Returns a new Fragment to be displayed by ViewPager
     *
     * @param position The index within the pager
     * @return A new Fragment representing the specified list position
     */
    @Override
    public Fragment getItem(final int position) {
        if (cursorValid) {
            // The cursor is shared, so whatever newFragment reads later through it comes from the
            // row the cursor was last moved to, not necessarily this one.
            cursor.moveToPosition(position);
            return newFragment(context, cursor);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(final int position) {
        // The row's "_id" serves as the item id. Without a cursor, or when the move fails, the
        // position is used instead.
        if (cursorValid && cursor.moveToPosition(position)) {
            return cursor.getInt(idColumn);
        }
        return super.getItemId(position);
    }

    /**
     * Returns the Fragment's position within the adapter, returns POSITION_NONE
     * if it is no longer valid
     */
    @Override
    public int getItemPosition(final Object object) {
        final Integer objectId = objectIds.get(object);
        // A page with no recorded id, or no id-to-position table, is reported as gone, so the
        // pager rebuilds it.
        if (objectId == null || idToPosition == null) {
            return POSITION_NONE;
        }
        // An id missing from the table also maps to POSITION_NONE.
        return idToPosition.get(objectId, POSITION_NONE);
    }

    /**
     * Let the FragmentPagerAdapter instantiate the fragment then save the object as a tagged item
     * within the fragment to remind us what entry it was created for later
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        if (!cursorValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        // The id is read while the cursor sits on this position. It is recorded against whatever
        // object super returns, whether newly built or reattached.
        final Integer id = cursor.getInt(idColumn);
        final Object obj = super.instantiateItem(container, position);
        objectIds.put(obj, id);

        return obj;
    }
}
