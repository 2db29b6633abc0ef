package com.mivorio.dev244056.app230823;

/**
 * Ways of opening a feed item.
 */
enum LinkAction {
    /**
     * Shows the stored feed text inside the app.
     */
    SHOW_RSS_CONTENT,
    OPEN_LINK_IN_APP, 
    OPEN_LINK_IN_BROWSER
}
