/*
 * Declares an abstract class that has no fields or methods.
 */
package com.mivorio.dev244056.app230823;

public abstract class AbstractBase
{
}
