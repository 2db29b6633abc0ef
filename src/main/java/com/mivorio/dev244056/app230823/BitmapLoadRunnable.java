/*
 * The worker body behind BitmapLoader's thread. It drains the shared queue from the front. Cache
 * hits are posted as BitmapCacheDeliverRunnable; misses are read from the app's assets, decoded,
 * cached, and posted as BitmapDeliverRunnable. Locking on this keeps threads that run the same
 * runnable one at a time.
 */
package com.mivorio.dev244056.app230823;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class BitmapLoadRunnable implements Runnable
{
	final BitmapLoader loader;

	BitmapLoadRunnable(BitmapLoader loader)
	{
		super();
		this.loader = loader;
	}

	@Override
	public void run()
	{
		synchronized (this)
		{
			while (this.loader.queue.size() > 0)
			{
				BitmapRequest request = this.loader.queue.remove(0);

				if (loader.cache.hasBitmap(request.path) && loader.cache.getBitmap(request.path) != null)
				{
					loader.handler.post(new BitmapCacheDeliverRunnable(this, request));
					continue;
				}

				Context context = null;

				// The context is held weakly; once it is gone, requests are dropped without a
				// callback.
				if (loader.contextRef != null)
				{
					context = loader.contextRef.get();
				}

				if (context != null)
				{
					try
					{
						// The path is relative to the assets folder; an IOException drops the
						// request silently.
						InputStream in = context.getResources().getAssets().open(request.path);
						BitmapDrawable drawable = new BitmapDrawable(context.getResources(), in);
						in.close();

						loader.cache.putBitmap(request.path, drawable.getBitmap());

						// Deliver result
						loader.handler.post(new BitmapDeliverRunnable(this, request, drawable));
					} catch (IOException e)
					{

					}
				}
			}
		}
	}
}
