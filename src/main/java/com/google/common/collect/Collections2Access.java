package com.google.common.collect;

/**
 * Opens Guava's package-private {@code Collections2.newStringBuilderForCollection} to the
 * project's Guava copy unnamed.MapHelpers; it sits in Guava's package because only code there may
 * call that member.
 */
public final class Collections2Access {
  private Collections2Access() {}

  public static StringBuilder newStringBuilderForCollection(int size) {
    return Collections2.newStringBuilderForCollection(size);
  }
}
