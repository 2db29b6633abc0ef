/*
 * Stand-in for com.a.a.a.c, the rule types of the obfuscated path-based XML parser library the
 * app was built with. No registry serves that jar, so this small replacement is written from its
 * callers.
 */
package com.a.a.a;

/** Which of a rule's hooks the parser calls. */
public enum c {
  ATTRIBUTE, CHARACTERS, TAG
}
