package com.mivorio.dev244056.app230823;
// SKELETON: to be written
final class ShareHost {
}
