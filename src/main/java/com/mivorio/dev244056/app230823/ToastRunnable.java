/*
 * When run, shows the stored message as a short toast with the service as context. message is not
 * final, so the text shown is whatever it holds then.
 */
package com.mivorio.dev244056.app230823;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	  public ToastRunnable(final RssService service, final String message)
	  {
		this.service = service;
	    this.message = message;
	  }
	  
	  @Override
	  public final void run() {
	    Toast.makeText(service,
		   message,
		    Toast.LENGTH_SHORT).show();
	  }
	  final RssService service;
	  String message;
	}
