package com.mivorio.dev244056.app230823;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tracks the span, focus and pressure of a two-finger gesture.
 */
public final class TwoFingerGestureDetector {

    /**
     * A value of -1 marks spans not yet computed for the current event. The getters compute them
     * lazily.
     */
    private float previousSpan;
    private float currentSpan;

    private float previousDeltaX;
    private float previousDeltaY;

    private float currentDeltaX;
    private float currentDeltaY;

    float spanX;
    float spanY;

    /** The midpoint between the two pointers of the current event. */
    float focusX;
    /** The midpoint between the two pointers of the current event. */
    float focusY;

    /** The change in time in milliseconds between the previous event and the current event. */
    long timeDelta;
    /** The net pressure for both pointers associated with the current move event */
    float pressure;
    /** The net pressure for both pointers associated with the previous event */
    float previousPressure;

    /**
     * The previous two-finger event.
     */
    MotionEvent previousEvent;
    /**
     * Holds a copy of the last event passed to updateEvents. It is recycled before being replaced
     * and in reset.
     */
    private MotionEvent previousEventCopy;

    boolean handled;
    boolean inProgress;
    float previousSpanX;
    float edgeSlop;

    Context context;
    ScaleListener listener;

    public TwoFingerGestureDetector(Context context, ScaleListener listener) {
        final ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // Edge slop is scaled to the screen density.
        edgeSlop = viewConfiguration.getScaledEdgeSlop();
        this.context = context;
        this.listener = listener;
    }

    /**
     * Raw X of the second pointer.
     */
    static float secondPointerRawX(MotionEvent ev) {
        return ev.getRawX() - ev.getX() + ev.getX(1);
    }

    /**
     * Raw Y of the second pointer.
     */
    static float secondPointerRawY(MotionEvent ev) {
        return ev.getRawY() - ev.getY() + ev.getY(1);
    }

    /**
     * Resets scale gesture.
     */
    final void reset() {
        // Each field is nulled after recycling, so a second reset never recycles the same event
        // twice.
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (previousEventCopy != null) {
            previousEventCopy.recycle();
            previousEventCopy = null;
        }
        handled = false;
        inProgress = false;
    }

    /**
     * Takes the page's touch events: a two-pointer move updates the spans and focus against the
     * previous two-finger event and calls the listener; the end of the gesture resets. Returns
     * whether a two-finger gesture is in progress.
     */
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            reset();
        } else if (event.getPointerCount() == 2) {
            if (action == MotionEvent.ACTION_MOVE && previousEvent != null) {
                updateEvents(event);
                handled = listener.onScale(this);
                previousEvent.recycle();
            }
            previousEvent = MotionEvent.obtain(event);
            inProgress = true;
        }
        return inProgress;
    }

    /**
     * Return the current distance between the two pointers forming the gesture in progress.
     *
     * @return Distance between pointers in pixels.
     */
    public final float getCurrentSpan() {
        // Example: deltas of 30 and 40 give a span of 50.
        if(currentSpan == -1) {
            currentSpan = (float) Math.sqrt(currentDeltaX * currentDeltaX + currentDeltaY * currentDeltaY);
        }
        return currentSpan;
    }

    /**
     * Return the previous distance between the two pointers forming the gesture in progress.
     *
     * @return Previous distance between pointers in pixels.
     */
    public final float getPreviousSpan() {
        if(previousSpan == -1) {
            previousSpan = (float) Math.sqrt(previousDeltaX * previousDeltaX + previousDeltaY * previousDeltaY);
        }

        return previousSpan;
    }

    /**
     * Requires previousEvent to be set and both events to carry at least two pointers, since index
     * 1 is read from each.
     */
    final void updateEvents(MotionEvent currentEvent) {
        if (previousEventCopy != null) {
            previousEventCopy.recycle();
        }
        // The event is copied because the caller's event may be recycled after dispatch.
        previousEventCopy = MotionEvent.obtain(currentEvent);

        currentSpan = -1;
        previousSpan = -1;
        // Invalidates the cached spans so the getters recompute them for this event.
        previousSpanX = -1;

        // Deltas between the two pointers of the previous and current events
        MotionEvent previousEvent = this.previousEvent;
        float px0 = previousEvent.getX(0);
        float py0 = previousEvent.getY(0);
        float px1 = previousEvent.getX(1);
        float py1 = previousEvent.getY(1);
        float cx0 = currentEvent.getX(0);
        float cy0 = currentEvent.getY(0);
        float cx1 = currentEvent.getX(1);
        float cy1 = currentEvent.getY(1);

        float cvx = cx1 - cx0;
        float cvy = cy1 - cy0;
        previousDeltaX = px1 - px0;
        previousDeltaY = py1 - py0;
        currentDeltaX = cvx;
        currentDeltaY = cvy;

        // Focus is the midpoint: pointers at (100,200) and (300,400) give (200,300).
        focusX = cx0 + cvx * 0.5f;
        focusY = cy0 + cvy * 0.5f;
        // Milliseconds between the previous and current event.
        timeDelta = currentEvent.getEventTime() - previousEvent.getEventTime();
        // Sum of both pointers' pressures, so it can exceed 1.
        pressure = currentEvent.getPressure(0) + currentEvent.getPressure(1);
        previousPressure = previousEvent.getPressure(0) + previousEvent.getPressure(1);

    }

}
