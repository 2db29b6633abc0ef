/*
 * Bitmap store keyed by asset path; callers still null-check getBitmap after hasBitmap.
 */
package com.mivorio.dev244056.app230823;

import android.graphics.Bitmap;

public interface BitmapCache
{
	boolean hasBitmap(String path);

	Bitmap getBitmap(String path);

	void putBitmap(String path, Bitmap bitmap);
}
