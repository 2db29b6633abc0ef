/*
 * Receives a loaded bitmap on the loader's Handler thread.
 */
package com.mivorio.dev244056.app230823;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback
{
	public void onBitmapLoaded(BitmapDrawable drawable);
}
