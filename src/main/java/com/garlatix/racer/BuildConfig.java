package com.garlatix.racer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garlatix.drivingschool2018";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "drivingschool3d";
  public static final int VERSION_CODE = 33;
  public static final String VERSION_NAME = "20180116";
}
