/*
 * Turns a refresh request into a call to the activity's refresh with true.
 */
package com.mivorio.dev244056.app230823;

final class RefreshCallbackImpl implements RefreshCallback {
	  RefreshCallbackImpl(FeedActivity activity)
	  {
	    this.activity = activity;
	  }
	  
	  final FeedActivity activity;

	  @Override
	  public void onRefresh() {
	    activity.refresh(true);
	  }
	}
