package com.mivorio.dev244056.app230823;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads asset bitmaps into a soft-reference cache on a worker thread and reports them through
 * BitmapCallback.
 */
public class BitmapLoader
{
	static final String TAG = BitmapLoader.class.getName();

	private final BitmapLoadRunnable loadRunnable = new BitmapLoadRunnable(this);

	private Thread loaderThread;

	final BitmapCache cache;

	// Synchronized: load adds on the UI thread while the worker removes.
	final List<BitmapRequest> queue;

	final Handler handler = new Handler();

	WeakReference<Context> contextRef = null;

	private BitmapLoader(BitmapCache cache, Context context)
	{
		super();

		this.loaderThread = new Thread(loadRunnable);
		this.cache = cache;
		this.queue = Collections.synchronizedList(new ArrayList<BitmapRequest>());
		this.contextRef = new WeakReference<Context>(context);
	}

	public static BitmapLoader create(Context context)
	{
		return new BitmapLoader(new SoftBitmapCache(), context);
	}

	/**
	 * Returns the drawable at once on a cache hit; otherwise queues the request and returns null,
	 * and the callback receives the result later.
	 */
	public BitmapDrawable load(String path, BitmapCallback callback)
	{
		if (this.cache.hasBitmap(path))
		{
			Bitmap b = this.cache.getBitmap(path);
			if (b != null)
				return new BitmapDrawable(b);

			// If b is null - we'll have to reload it into the cache.
		}

		BitmapRequest request = new BitmapRequest(this);
		request.path = path;
		request.callback = callback;

		// Add request to the queue and make sure the loader thread is started.
		this.queue.add(request);

		// A Thread cannot be restarted, so a finished worker is replaced by a new one running the
		// same runnable. So is one that may have seen an empty queue and be ending: the runnable
		// runs one thread at a time, and a spare one finds the queue empty.
		if (this.loaderThread.getState() == Thread.State.NEW)
		{
			this.loaderThread.start();
		} else if (this.loaderThread.getState() == Thread.State.TERMINATED || this.queue.size() == 1)
		{
			// Create a new thread.
			this.loaderThread = new Thread(this.loadRunnable);
			this.loaderThread.start();
		}
		return null;
	}
}
