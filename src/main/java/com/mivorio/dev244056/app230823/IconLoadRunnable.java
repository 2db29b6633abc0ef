/*
 * The worker body for IconLoader's thread, locked on this so threads run it one at a time. It
 * drains the queue from the front. Cache hits are posted as CachedIconRunnable. Misses read the
 * drawable from the weakly held icon TypedArray, store it in the cache and post it as
 * IconDeliverRunnable.
 */
package com.mivorio.dev244056.app230823;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoadRunnable implements Runnable {
	final IconLoader loader;
	
	IconLoadRunnable(IconLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		synchronized(this) {
		    while(loader.queue.size() > 0) {
				IconRequest request = loader.queue.remove(0);
				
				if (request == null)
					continue;
				
				// Counts as a miss when the id is absent or the cache can no longer build a
				// drawable for it.
				if(!loader.cache.hasIcon(request.iconIndex) || loader.cache.getIcon(request.iconIndex) == null) {
					Context context = null;
					
					if(loader.contextRef != null) {
					  context = loader.contextRef.get();
					}
					
					TypedArray icons = null;
					if(loader.typedArrayRef != null) {
					  icons = loader.typedArrayRef.get();
					}
					
					// The array can be gone because it was collected or because recycleIcons
					// dropped the reference; reloadIcons reopens it from resources.
					if(icons == null && context != null) {
					  loader.reloadIcons(context.getResources());
					  icons = loader.typedArrayRef == null ? null : loader.typedArrayRef.get();
					}
					
					// Without a context, the request is dropped and no callback runs.
					if(context == null)
					  continue;
					
					
					// Indices outside the array are skipped with no callback.
					if ((icons != null) && request != null && (request.iconIndex >= 0) && (request.iconIndex < 0xFFFFFF) && (request.iconIndex < icons.length())) {
						try {
							Drawable icon = icons.getDrawable(request.iconIndex);
							if(icon != null) {
								loader.cache.putIcon(request.iconIndex, icon);
								loader.handler.post(new IconDeliverRunnable(this, request, icon));
							}
						} catch (Resources.NotFoundException e) {
							// Do nothing.
						}
						
					}
				} else {
						loader.handler.post(new CachedIconRunnable(this, request));
				}
			}
		}
	}
}
