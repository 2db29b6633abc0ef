package com.mivorio.dev244056.app230823;

/**
 * One queued asset load: the asset path and who to tell.
 */
final class BitmapRequest
{
	public String path;

	public BitmapCallback callback;

	final BitmapLoader loader;

	private BitmapRequest(BitmapLoader loader)
	{
		this.loader = loader;
	}

	BitmapRequest(BitmapLoader loader, byte b)
	{
		this(loader);
	}
}
