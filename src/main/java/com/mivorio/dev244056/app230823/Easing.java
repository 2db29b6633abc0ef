/*
 * Cubic ease-out that goes from 0 at t=0 to c at t=d.
 */
package com.mivorio.dev244056.app230823;

public final class Easing {

	public static float easeOutCubic( float t, float c, float d) {
		return c*((t=t/d-1)*t*t + 1) + 0.0F;
	}
}
