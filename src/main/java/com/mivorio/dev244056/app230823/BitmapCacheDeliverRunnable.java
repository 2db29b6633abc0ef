/*
 * Posted to the loader's Handler to pass a cached bitmap to the request's callback. It reads the
 * cache again at run time, so a bitmap reclaimed in the meantime is not delivered and the callback
 * never runs.
 */
package com.mivorio.dev244056.app230823;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class BitmapCacheDeliverRunnable implements Runnable {
	final BitmapLoadRunnable loadRunnable;
	final BitmapRequest request;

	BitmapCacheDeliverRunnable(BitmapLoadRunnable loadRunnable, BitmapRequest request) {
		this.loadRunnable = loadRunnable;
		this.request = request;
	}

	@Override
	public void run() {
		if (this.request.callback != null) {
			Bitmap bitmap = this.loadRunnable.loader.cache.getBitmap(request.path);
			if (bitmap != null)
				this.request.callback.onBitmapLoaded(new BitmapDrawable(bitmap));
		}
	}
}
