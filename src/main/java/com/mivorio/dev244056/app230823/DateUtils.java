package com.mivorio.dev244056.app230823;

import java.text.ParseException;
import java.util.Date;

/**
 * Dates as the items table stores them: "yyyy-MM-dd HH:mm:ss" in UTC, which sorts as text.
 */
final class DateUtils {
  /**
   * Fixed-width fields from year down to second make text order match time order.
   */
  private static final String STORED = "yyyy-MM-dd HH:mm:ss";

  /** RFC 822 (RSS) and RFC 3339 (Atom, once its zone reads +hhmm) patterns, tried in order. */
  private static final String[] PATTERNS = {
      "EEE, dd MMM yyyy HH:mm:ss Z", "EEE, dd MMM yyyy HH:mm Z", "dd MMM yyyy HH:mm:ss Z",
      "yyyy-MM-dd'T'HH:mm:ssZ"};

  private DateUtils() {
  }

  static String currentDate() {
    return DateFormatCache.getFormat(STORED, false).format(new Date());
  }

  /** Reads an RSS or Atom date; one that matches no pattern gives the current date. */
  static String parse(String value) {
    // RFC 3339's fractional seconds are dropped and its Z or +hh:mm zone written +hhmm.
    String date = value.trim().replaceFirst("(\\d\\d:\\d\\d:\\d\\d)\\.\\d+", "$1")
        .replaceFirst("Z$", "+0000").replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2");
    // The first pattern that parses wins. For example, "10:20:30.25+02:00" is first rewritten to
    // "10:20:30+0200", which only the last pattern reads.
    for (String pattern : PATTERNS) {
      try {
        Date parsed = DateFormatCache.getFormat(pattern, false).parse(date);
        return DateFormatCache.getFormat(STORED, false).format(parsed);
      } catch (ParseException e) {
        // not this pattern: try the next
      }
    }
    // A date in no known form still gets a value, so the item sorts among the newest.
    return currentDate();
  }
}
