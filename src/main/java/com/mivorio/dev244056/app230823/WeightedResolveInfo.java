package com.mivorio.dev244056.app230823;

import android.content.pm.ResolveInfo;

import java.math.BigDecimal;

/**
 * Container for a resolveinfo and the current weighting for it.
 */
public final class WeightedResolveInfo implements Comparable {
    /**
     * The resolveinfo itself.
     */
    public final ResolveInfo resolveInfo;
    /**
     * Current weighting.
     */
    public float weight;

    /**
     * The host whose query made this instance.
     */
    final ShareHost shareHost;

    /**
     * Constructs an instance for the given resolveinfo with a weight of
     * {@code 0.0f}.
     */
    public WeightedResolveInfo(final ShareHost shareHost, final ResolveInfo resolveInfo) {
        this.shareHost = shareHost;
        this.resolveInfo = resolveInfo;
    }

    /**
     * Two instances of this class are equal when their weights are equal.
     *
     * @param o the object to compare this instance with.
     * @return {@code true} if the specified object is equal to this {@code
     * Object}; {@code false} otherwise.
     * @see #hashCode
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        final WeightedResolveInfo other = (WeightedResolveInfo) o;
        if (Float.floatToIntBits(weight) != Float.floatToIntBits(other.weight)) {
            return false;
        }
        return true;
    }

    /**
     * Return a hash code value for this object.
     *
     * @return hash code value for the object.
     * @see #equals
     */
    @Override
    public int hashCode() {
        return 31 + Float.floatToIntBits(weight);
    }

    /**
     * Returns a string representation of this instance with its resolveinfo
     * and weight.
     *
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
        final StringBuilder buf = new StringBuilder();
        buf.append("[");
        buf.append("resolveInfo:").append(resolveInfo.toString());
        // BigDecimal prints the exact binary value of the float.
        buf.append("; weight:").append(new BigDecimal(weight));
        buf.append("]");
        return buf.toString();
    }

    /**
     * Orders instances by descending weight.
     */
    @Override
    public int compareTo(final Object another) {
        // Comparing raw bits orders non-negative weights by size; the reversed subtraction puts
        // the highest weight first.
        return Float.floatToIntBits(((WeightedResolveInfo) another).weight)
                - Float.floatToIntBits(weight);
    }
}
