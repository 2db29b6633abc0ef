/*
 * Holds a grid row's title, subtitle and thumbnail views, stored as the row's tag.
 */
package com.mivorio.dev244056.app230823;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

    TextView titleView = null;
    TextView subtitleView = null;
    ImageView thumbnailView = null;

    int state = 0;
}
