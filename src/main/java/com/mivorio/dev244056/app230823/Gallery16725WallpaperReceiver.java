/*
 * On any broadcast, if the gallery is active, shows a wallpaper-set toast and hides the gallery's
 * progress indicator; otherwise does nothing.
 */
package com.mivorio.dev244056.app230823;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class Gallery16725WallpaperReceiver extends BroadcastReceiver {
    final Gallery16725 gallery;

    Gallery16725WallpaperReceiver(Gallery16725 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (gallery.active) {
            gallery.showToast("Wallpaper set successfully.");
            gallery.hideProgress();
        }
    }
}
