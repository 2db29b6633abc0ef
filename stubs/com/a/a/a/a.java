package com.a.a.a;
// SKELETON: to be written
public class a {
  public a(c type, String path, String... attributeNames) {
  }
  public void a(int attributeIndex, String value, Object data) {
  }
  public void a(String text, Object data) {
  }
  public void a(boolean isStartTag, Object data) {
  }
}
