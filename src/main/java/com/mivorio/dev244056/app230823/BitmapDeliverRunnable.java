/*
 * Posted to the loader's Handler after a fresh decode, it hands the decoded drawable to the
 * request's callback and skips requests that have none.
 */
package com.mivorio.dev244056.app230823;

import android.graphics.drawable.BitmapDrawable;

final class BitmapDeliverRunnable implements Runnable {
	final BitmapLoadRunnable loadRunnable;
	final BitmapRequest request;
	final BitmapDrawable drawable;

	BitmapDeliverRunnable(BitmapLoadRunnable loadRunnable, BitmapRequest request,
			BitmapDrawable drawable) {
		this.loadRunnable = loadRunnable;
		this.request = request;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		if (this.request.callback != null)
			this.request.callback.onBitmapLoaded(this.drawable);
	}
}
