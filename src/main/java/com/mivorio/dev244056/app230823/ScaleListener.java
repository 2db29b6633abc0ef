/*
 * Callback that the two-finger detector invokes on each two-pointer move.
 */
package com.mivorio.dev244056.app230823;

public interface ScaleListener
{
	boolean onScale(TwoFingerGestureDetector scaleGestureDetector);
}
