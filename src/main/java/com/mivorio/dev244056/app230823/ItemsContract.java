/*
 * Constants for the items provider: its authority, its collection Uri, and the column names that
 * ItemsProvider's table is created with and that callers use in selections and ContentValues.
 */
package com.mivorio.dev244056.app230823;

import android.net.Uri;

/**
 * The feed items provider: its Uri and the columns of its items table.
 */
final class ItemsContract {
  static final String AUTHORITY = "com.mivorio.dev244056.app230823.items";

  /**
   * Appending a row id to this Uri, as insert does, gives a two-segment path that the provider
   * treats as one row.
   */
  static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/items");

  static final String _ID = "_id";
  static final String TITLE = "title";
  static final String LINK = "link";
  static final String MEDIA_LINK = "media_link";
  static final String DESCRIPTION = "description";
  static final String CONTENT = "content";
  static final String CHANNEL_ID = "channel_id";
  static final String PUBDATE = "pubdate";
  static final String UPDATED = "updated";
  static final String THUMB = "thumb";
  static final String SUMMARY = "summary";
  static final String HAS_DATE = "has_date";

  private ItemsContract() {
  }
}
