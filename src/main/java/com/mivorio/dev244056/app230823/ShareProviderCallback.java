package com.mivorio.dev244056.app230823;

final class ShareProviderCallback implements ShareCallback {
	  private ShareProviderCallback(ShareActionProvider sap)
	  {
	    this.provider = sap;
	  }

	  /**
	   * The byte argument is unused and only gives this constructor its own signature.
	   */
	  ShareProviderCallback(ShareActionProvider sap, byte unused)
	  {
	    this(sap);
	  }
	  
	  final ShareActionProvider provider;

	  @Override
	  public boolean isEnabled() {
		    // With no enabledCheck set, sharing is disabled.
		    boolean isEnabled = false;
		    if (provider.enabledCheck != null) {
		      isEnabled = provider.enabledCheck.isEnabled();
		    }
		    return isEnabled;
		  }
	}
