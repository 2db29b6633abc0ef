package com.mivorio.dev244056.app230823;
// SKELETON: to be written
import java.util.Map;
final class ChannelRules extends ItemRules {
  @Override public Map getPaths() { return null; }
  @Override public String getItemPath() { return null; }
}
