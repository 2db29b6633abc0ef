/*
 * Gives each thread its own soft-referenced, initially empty HashMap as its starting value.
 */
package com.mivorio.dev244056.app230823;

import java.lang.ref.SoftReference;
import java.util.HashMap;

final class DateFormatThreadLocal extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new SoftReference(new HashMap());
    }
}
