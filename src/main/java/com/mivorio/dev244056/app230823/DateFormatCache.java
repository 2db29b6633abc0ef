package com.mivorio.dev244056.app230823;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * DateFormatCache caches SimpleDateFormats per thread so they can be used thread-safely.
 * Use it as follows:
 * <code>DateFormatCache.getFormat(yourFormatString, true/false)</code>.
 * This will return a cached SimpleDateFormat.
 */
final class DateFormatCache {
    /**
     * Each thread gets its own map because SimpleDateFormat is not thread-safe. The SoftReference
     * lets the map be freed under memory pressure and rebuilt later.
     */
    private static final ThreadLocal cache = new DateFormatThreadLocal();

    /**
     * Allows you to return a cached DateFormat instance. If the same DateFormat
     * pattern has already been requested before, this finds that instance. If not, it creates
     * a new instance based on the pattern specified. Will set the TimeZone to UTC .
     *
     * @param pattern            the date format pattern
     * @param usePhoneLocale     Whether to use the phone's default locale, or Locale.US
     * @return A cached instance of SimpleDateFormat.
     */
    public static SimpleDateFormat getFormat(String pattern, boolean usePhoneLocale) {
        SoftReference ref = (SoftReference) cache.get();
        Map formats = (Map) ref.get();

        // The soft reference was cleared, so a new map is stored for this thread.
        if (formats == null) {
            formats = new HashMap();
            cache.set(new SoftReference(formats));
        }

        // Keyed by pattern only. The first call's flag fixes the locale for that pattern on this
        // thread, and later calls with the other flag get the cached instance.
        SimpleDateFormat df = (SimpleDateFormat) formats.get(pattern);
        if (df == null) {
            // Create the SimpleDateFormat according to system locale settings or plain english?
            Locale locale = usePhoneLocale ? Locale.getDefault() : Locale.US;
            // Every instance uses UTC whatever the flag.
            df = new SimpleDateFormat(pattern, locale);
            // Set the time zone to UTC
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            formats.put(pattern, df);
        }

        return df;
    }
}
