package com.mivorio.dev244056.app230823;
// SKELETON: to be written
import java.util.ArrayList;
final class FeedRules {
  static void addRule(ArrayList rules, String field, String path) {
  }
}
