/*
 * Posted to the icon loader's Handler to deliver a cached icon. The cache is read at run time, so
 * an icon evicted since the check is never delivered.
 */
package com.mivorio.dev244056.app230823;

import android.graphics.drawable.Drawable;

final class CachedIconRunnable implements Runnable {
	final IconLoadRunnable loadRunnable;
	final IconRequest request;

	CachedIconRunnable(IconLoadRunnable loadRunnable, IconRequest request) {
		this.loadRunnable = loadRunnable;
		this.request = request;
	}

	@Override
	public void run() {
		if (this.request.callback != null) {
			Drawable drawable = this.loadRunnable.loader.cache.getIcon(this.request.iconIndex);
			if (drawable != null)
				this.request.callback.onIconLoaded(drawable);
		}
	}
}
