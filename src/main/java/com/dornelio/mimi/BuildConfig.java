package com.dornelio.mimi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dornelio.mimi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "official";
  public static final int VERSION_CODE = 357;
  public static final String VERSION_NAME = "1.7.9";
  public static final boolean PATCH_ENABLED = false;
}
