package com.mivorio.dev244056.app230823;

import android.graphics.Bitmap;

/**
 * Bitmap cache keyed by asset path.
 */
public abstract interface BitmapCache
{
	public abstract boolean hasBitmap(String path);

	public abstract Bitmap getBitmap(String path);

	public abstract void putBitmap(String path, Bitmap bitmap);
}
