package com.mivorio.dev244056.app230823;

import android.graphics.drawable.Drawable;

/**
 * Receives a loaded icon on the icon loader's Handler thread.
 */
public interface DrawableCallback
{
	public void onIconLoaded(Drawable icon);
}
