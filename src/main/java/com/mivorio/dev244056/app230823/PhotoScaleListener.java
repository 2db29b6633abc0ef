package com.mivorio.dev244056.app230823;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Zooms a photo view's image matrix by the change in span of the pinch, about its focus.
 */
final class PhotoScaleListener extends SimpleScaleListener
{
	private final ImageView view;

	PhotoScaleListener(ImageView view)
	{
		this.view = view;
	}

	@Override
	public boolean onScale(TwoFingerGestureDetector detector)
	{
		float previousSpan = detector.getPreviousSpan();
		// Two pointers at the same spot give no ratio to scale by.
		if (previousSpan > 0)
		{
			// A span going from 200 to 300 pixels gives a factor of 1.5.
			float factor = detector.getCurrentSpan() / previousSpan;
			// A copy, because setImageMatrix only redraws for a matrix that differs from the one
			// it holds.
			Matrix matrix = new Matrix(view.getImageMatrix());
			matrix.postScale(factor, factor, detector.focusX, detector.focusY);
			view.setImageMatrix(matrix);
		}
		return true;
	}
}
