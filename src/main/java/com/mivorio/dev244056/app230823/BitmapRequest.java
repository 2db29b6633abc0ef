/*
 * One queued asset load: its path, an optional callback and the owning loader.
 */
package com.mivorio.dev244056.app230823;

final class BitmapRequest
{
	public String path;

	public BitmapCallback callback;

	final BitmapLoader loader;

	BitmapRequest(BitmapLoader loader)
	{
		this.loader = loader;
	}
}
