package com.mivorio.dev244056.app230823;

import android.graphics.drawable.Drawable;

/**
 * Icon store keyed by an index into the activity icon array.
 */
public interface DrawableCache {
	Drawable getIcon(int id);

	void putIcon(int id, Drawable icon);

	boolean hasIcon(int id);
}
