package ru.vellavio.starbucks;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.starbucks.ru";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 95;
  public static final String VERSION_NAME = "2.1.9";
  public static final String APPS_FLYER_KEY = "APPS_FLYER_KEY_PLACEHOLDER";
  public static final String APP_ID = "APP_ID_PLACEHOLDER";
  public static final String BONUS_GROUP_ID = "7E4AB4CC-AA39-E711-80BA-001DD8B750A3";
  public static final boolean PROTOTYPE_MODE_ENABLED = false;
  public static final String PARTNER_ID = "PARTNER_ID_PLACEHOLDER";
  public static final String VIRTUAL_CARD_TYPE_ID = "9AF61CC2-3F60-E711-80BA-001DD8B750A3";
}
