package com.a.a.a;
// SKELETON: to be written
public enum c {
  ATTRIBUTE, CHARACTERS, TAG
}
