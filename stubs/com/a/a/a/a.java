/*
 * Stand-in for com.a.a.a.a, a rule of the obfuscated path-based XML parser library the app was
 * built with. No registry serves that jar, so this small replacement is written from its callers.
 */
package com.a.a.a;

/**
 * One rule: its type, the path of the elements it watches and the attribute names it reads. The
 * parser (b) calls the hook for the rule's type; a rule overrides the hook it needs, the others
 * do nothing.
 */
public class a {
  final c type;
  final String path;
  final String[] attributeNames;

  public a(c type, String path, String... attributeNames) {
    this.type = type;
    this.path = path;
    this.attributeNames = attributeNames;
  }

  /** ATTRIBUTE: the value of attributeNames[attributeIndex] on a matching element. */
  public void a(int attributeIndex, String value, Object data) {
  }

  /** CHARACTERS: a matching element's whole text, at its end tag. */
  public void a(String text, Object data) {
  }

  /** TAG: a matching element's start (true) and end (false). */
  public void a(boolean isStartTag, Object data) {
  }
}
