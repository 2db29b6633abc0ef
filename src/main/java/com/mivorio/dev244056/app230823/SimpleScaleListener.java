/*
 * ScaleListener that does nothing and reports every scale event as handled.
 */
package com.mivorio.dev244056.app230823;

public class SimpleScaleListener implements ScaleListener
{
	@Override
	public boolean onScale(TwoFingerGestureDetector scaleGestureDetector)
	{
		return true;
	}
}
