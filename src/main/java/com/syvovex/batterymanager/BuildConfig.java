package com.syvovex.batterymanager;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.syvovex.batterymanager";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "d5";
  public static final int VERSION_CODE = 20151111;
  public static final String VERSION_NAME = "2.0.0";
}
