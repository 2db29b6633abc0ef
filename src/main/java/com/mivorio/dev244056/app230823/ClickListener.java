package com.mivorio.dev244056.app230823;

import android.view.View;

/**
 * Click callback that receives the clicked view.
 */
public abstract interface ClickListener {
    public abstract void onClick(View v);
}
