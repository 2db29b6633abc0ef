package com.mivorio.dev244056.app230823;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh callback; onRefresh() comes from SwipeRefreshLayout's listener.
 */
interface RefreshCallback extends SwipeRefreshLayout.OnRefreshListener {
}
