/*
 * Callback with a single onClick that receives the clicked View.
 */
package com.mivorio.dev244056.app230823;

import android.view.View;

public interface ClickListener {
    void onClick(View v);
}
