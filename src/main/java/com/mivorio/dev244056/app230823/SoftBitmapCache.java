/*
 * A cache that maps paths to soft references, so the garbage collector can reclaim bitmaps under
 * memory pressure while their keys remain. After a bitmap is reclaimed, hasBitmap stays true while
 * getBitmap returns null, which is why loaders check both. Entries are never removed.
 */
package com.mivorio.dev244056.app230823;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftBitmapCache implements BitmapCache
{
	private final HashMap<String, SoftReference<Bitmap>> map;

	public SoftBitmapCache()
	{
		super();

		this.map = new HashMap<String, SoftReference<Bitmap>>();
	}

	@Override
	public Bitmap getBitmap(String path)
	{
		SoftReference<Bitmap> ref = this.map.get(path);
		// Returns null when the bitmap was reclaimed or the path was never stored.
		return ref == null ? null : ref.get();
	}

	@Override
	public void putBitmap(String path, Bitmap bitmap)
	{
		// Storing the same path again replaces the earlier reference.
		this.map.put(path, new SoftReference<Bitmap>(bitmap));
	}

	@Override
	public boolean hasBitmap(String path)
	{
		return this.map.containsKey(path);
	}
}
