/*
 * Posted to the icon loader's Handler after a fresh load, it hands the drawable to the request's
 * callback and skips requests that have none.
 */
package com.mivorio.dev244056.app230823;

import android.graphics.drawable.Drawable;

final class IconDeliverRunnable implements Runnable {
	final IconLoadRunnable loadRunnable;
	final IconRequest request;
	final Drawable drawable;

	IconDeliverRunnable(IconLoadRunnable loadRunnable, IconRequest request,
			Drawable drawable) {
		this.loadRunnable = loadRunnable;
		this.request = request;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		if (this.request.callback != null)
			this.request.callback.onIconLoaded(this.drawable);
	}
}
