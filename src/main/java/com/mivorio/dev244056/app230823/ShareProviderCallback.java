/*
 * Reports the share item as enabled only when the provider has an enabledCheck and that check
 * returns true; with no check set, it is disabled.
 */
package com.mivorio.dev244056.app230823;

final class ShareProviderCallback implements ShareCallback {
	  ShareProviderCallback(ShareActionProvider provider)
	  {
	    this.provider = provider;
	  }
	  
	  final ShareActionProvider provider;

	  @Override
	  public boolean isEnabled() {
		    boolean isEnabled = false;
		    if (provider.enabledCheck != null) {
		      isEnabled = provider.enabledCheck.isEnabled();
		    }
		    return isEnabled;
		  }
	}
