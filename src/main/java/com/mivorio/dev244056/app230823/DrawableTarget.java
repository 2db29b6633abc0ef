/*
 * Applies a loaded icon to an ImageView only if the view's tag still equals the int given at
 * creation. A recycled view tagged for another row therefore ignores stale results. Clearing the
 * tag makes a second delivery for the same tag a no-op.
 */
package com.mivorio.dev244056.app230823;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class DrawableTarget implements DrawableCallback {
	private final SoftReference viewRef;
	private final int tag;

	public DrawableTarget(ImageView view, int tag) {
		// Soft reference, so a pending load does not keep the view alive.
		viewRef = new SoftReference(view);
		this.tag = tag;
	}

	@Override
	public void onIconLoaded(Drawable icon) {

		ImageView target = (ImageView) viewRef.get();
		if (target != null) {
			Object oTag = target.getTag();

			if (oTag != null && oTag instanceof Integer) {
				Integer iTag = (Integer) oTag;
				if (iTag == tag) {
					target.setTag(null);
					target.setImageDrawable(icon);
				}
			}
		}
	}

}
