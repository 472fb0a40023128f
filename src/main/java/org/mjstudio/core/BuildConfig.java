package org.mjstudio.core;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
