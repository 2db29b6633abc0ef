package com.mivorio.dev244056.app230823;

/**
 * Only held in a field by ReferenceHolder; it has no members.
 */
final class ImageHelper {
}
