package com.mivorio.dev244056.app230823;

import android.graphics.drawable.Drawable;

/**
 * Icon cache keyed by index in the icon array.
 */
public abstract interface DrawableCache {
	public abstract Drawable getIcon(int id);

	public abstract void putIcon(int id, Drawable icon);

	public abstract boolean hasIcon(int id);
}
