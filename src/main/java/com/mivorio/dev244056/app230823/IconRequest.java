/*
 * One queued icon load: its array index, an optional callback and the owning loader.
 */
package com.mivorio.dev244056.app230823;

final class IconRequest {
	public int iconIndex;
	public DrawableCallback callback;
	final IconLoader loader;
	
	IconRequest(IconLoader loader) {
		this.loader = loader;
	}
}
