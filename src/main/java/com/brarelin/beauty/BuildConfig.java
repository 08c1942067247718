package com.brarelin.beauty;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brarelin.beauty";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "1.5.5";
  public static final String BASE_URL = System.getProperty("beauty.baseUrl", "http://203.0.113.10/api/v1/");
  public static final String DRIVE_ROOT_URL = System.getProperty("beauty.driveRootUrl", "https://www.googleapis.com/");
  public static final String GOOGLE_CLIENT_ID = "";
}
