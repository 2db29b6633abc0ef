/*
 * Backs a content provider with one SQLite table and one JPEG file per row in the app's files
 * directory. Query, update and delete each pass the caller's selection through rowSelection and
 * rowArgs, so a row Uri and the collection Uri take the same path. A successful insert, and every
 * update and delete, notifies observers of the collection Uri. Every query cursor watches that
 * same Uri, so any such change reaches it. Delete removes the rows' thumbnail files before it
 * deletes the rows.
 */
package com.mivorio.dev244056.app230823;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

/**
 * Stores feed items in SQLite under ItemsContract.CONTENT_URI; a row's Uri also opens the file
 * that holds its thumbnail JPEG.
 */
public final class ItemsProvider extends ContentProvider {
  private static final String TABLE = "items";

  private SQLiteOpenHelper helper;

  @Override
  public boolean onCreate() {
    // Only builds the helper; the database file is opened or created on the first
    // getReadableDatabase or getWritableDatabase call.
    helper = new ItemsDatabase(getContext());
    return true;
  }

  /**
   * A row's Uri (items/ID) narrows the selection to that row.
   */
  private static String rowSelection(Uri uri, String selection) {
    // "items" has one segment and "items/5" has two; a Uri with two or more segments is read as a
    // row Uri.
    if (uri.getPathSegments().size() < 2) {
      return selection;
    }
    String byId = ItemsContract._ID + " = ?";
    // Example: selection "channel_id = ?" on items/5 becomes "(channel_id = ?) AND _id = ?". The
    // parentheses keep an OR in the caller's selection from getting past the id test.
    return (selection == null) ? byId : "(" + selection + ") AND " + byId;
  }

  /**
   * The selection arguments with a row Uri's id appended for rowSelection's "?".
   */
  private static String[] rowArgs(Uri uri, String[] selectionArgs) {
    if (uri.getPathSegments().size() < 2) {
      return selectionArgs;
    }
    // The id goes last to match the "?" that rowSelection appends after the caller's own; for
    // example, {"3"} on items/5 becomes {"3", "5"}. Arrays.copyOf leaves the caller's array
    // unchanged.
    String[] args = (selectionArgs == null) ? new String[1]
        : Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
    args[args.length - 1] = String.valueOf(ContentUris.parseId(uri));
    return args;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    Cursor cursor = helper.getReadableDatabase().query(TABLE, projection,
        rowSelection(uri, selection), rowArgs(uri, selectionArgs), null, null, sortOrder);
    // The cursor registers on the collection Uri rather than the query's own Uri, so every change
    // notified by the writes below reaches it.
    cursor.setNotificationUri(getContext().getContentResolver(), ItemsContract.CONTENT_URI);
    return cursor;
  }

  @Override
  public String getType(Uri uri) {
    return (uri.getPathSegments().size() < 2)
        ? "vnd.android.cursor.dir/vnd." + ItemsContract.AUTHORITY
        : "vnd.android.cursor.item/vnd." + ItemsContract.AUTHORITY;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    long id = helper.getWritableDatabase().insert(TABLE, null, values);
    // SQLiteDatabase.insert returns -1 on failure, so no change is notified and the caller gets
    // null.
    if (id < 0) {
      return null;
    }
    getContext().getContentResolver().notifyChange(ItemsContract.CONTENT_URI, null);
    return ContentUris.withAppendedId(ItemsContract.CONTENT_URI, id);
  }

  /**
   * Deleted rows take their thumbnail files with them.
   */
  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    SQLiteDatabase db = helper.getWritableDatabase();
    String where = rowSelection(uri, selection);
    selectionArgs = rowArgs(uri, selectionArgs);
    // The matching ids are read first, with the same where clause and arguments, because after the
    // delete the rows and their file names are gone.
    Cursor ids = db.query(TABLE, new String[] {ItemsContract._ID}, where, selectionArgs, null,
        null, null);
    try {
      while (ids.moveToNext()) {
        // File.delete returns false for a missing file and that result is ignored, so rows without
        // a thumbnail still get deleted.
        thumbFile(ids.getLong(0)).delete();
      }
    } finally {
      ids.close();
    }
    int count = db.delete(TABLE, where, selectionArgs);
    getContext().getContentResolver().notifyChange(ItemsContract.CONTENT_URI, null);
    return count;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    int count = helper.getWritableDatabase().update(TABLE, values, rowSelection(uri, selection),
        rowArgs(uri, selectionArgs));
    getContext().getContentResolver().notifyChange(ItemsContract.CONTENT_URI, null);
    return count;
  }

  private File thumbFile(long id) {
    // Example: row 42 maps to thumb_42.jpg in getFilesDir().
    return new File(getContext().getFilesDir(), "thumb_" + id + ".jpg");
  }

  /**
   * Opens a row's thumbnail file: "w" as ItemSaver writes it, "r" for the screens.
   */
  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // parseMode turns "r" or "w" into ParcelFileDescriptor flags; opening a file that was never
    // written for reading throws FileNotFoundException.
    return ParcelFileDescriptor.open(thumbFile(ContentUris.parseId(uri)),
        ParcelFileDescriptor.parseMode(mode));
  }

  /**
   * The items table, one column for each value ItemSaver writes.
   */
  private static final class ItemsDatabase extends SQLiteOpenHelper {
    ItemsDatabase(Context context) {
      // The database file is items.db at schema version 1, and onCreate below builds its table the
      // first time the file is created.
      super(context, "items.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, so a new row never gets
      // an earlier row's thumb_ID.jpg name.
      db.execSQL("CREATE TABLE " + TABLE + " ("
          + ItemsContract._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
          + ItemsContract.TITLE + " TEXT, "
          + ItemsContract.LINK + " TEXT, "
          + ItemsContract.MEDIA_LINK + " TEXT, "
          + ItemsContract.DESCRIPTION + " TEXT, "
          + ItemsContract.CONTENT + " TEXT, "
          + ItemsContract.CHANNEL_ID + " INTEGER, "
          + ItemsContract.PUBDATE + " TEXT, "
          + ItemsContract.UPDATED + " TEXT, "
          + ItemsContract.THUMB + " TEXT, "
          + ItemsContract.SUMMARY + " TEXT, "
          + ItemsContract.HAS_DATE + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
  }
}
