package com.mivorio.dev244056.app230823;
// SKELETON: to be written
final class DateUtils {
  static String currentDate() { return ""; }
  static String parse(String value) { return ""; }
}
