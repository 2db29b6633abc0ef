package com.mivorio.dev244056.app230823;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads icons from the activity_icons array into a DrawableCache on a background thread and hands
 * results back through a Handler.
 */
public final class IconLoader {
	final DrawableCache cache;

	// Synchronized: the adapter adds on the UI thread while the worker removes.
	final List<IconRequest> queue;

	/**
	 * Created on the constructing thread, so results are posted to that thread's looper.
	 */
	final Handler handler = new Handler();

	final IconLoadRunnable loaderRunnable = new IconLoadRunnable(this);

	Thread loaderThread = new Thread(loaderRunnable);
	
	WeakReference<Context> contextRef = null;
	
	WeakReference<TypedArray> typedArrayRef = null;
	
	private int iconArrayId = 0;
	
	IconLoader(DrawableCache cache, Context context) {
		this.cache = cache;
		this.queue = Collections.synchronizedList(new ArrayList<IconRequest>());
		
		this.iconArrayId = R.array.activity_icons;
		contextRef = new WeakReference<Context>(context);
		
		Resources res = context.getResources();
		
		if(res != null) {
			TypedArray icons = res.obtainTypedArray(iconArrayId);
			// Held weakly; if it is collected, the loader thread reopens the array through
			// reloadIcons.
			typedArrayRef = new WeakReference<TypedArray>(icons);
		}
	}

	/**
	 * Recycles the array only while the weak reference still holds it, then drops the reference so
	 * the loader thread reopens the array instead of reading the recycled one.
	 */
	public void recycleIcons() {
		if(typedArrayRef != null) {
			TypedArray icons = typedArrayRef.get();
			if(icons != null) {
				icons.recycle();
			}
			typedArrayRef = null;
		}
	}
	
	public void reloadIcons(Resources res) {
		recycleIcons();
		
		if(res != null) {
			TypedArray icons = res.obtainTypedArray(iconArrayId);
			typedArrayRef = new WeakReference<TypedArray>(icons);
		}
	}
}
