package org.valnoria.media;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "org.valnoria.mormonchannel.client.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mochan";
  public static final int VERSION_CODE = 44400;
  public static final String VERSION_NAME = "4.4.4";
  public static final String DEV = "development/v2";
  public static final String PROD = "production/v2";
  public static final int DATABASE_SCHEMA_VERSION = 2;
  public static final String STAGE = "stage/v2";
  public static final String FLAVOR_MOCHAN = "mochan";
  public static final String FLAVOR_MOTAB = "motab";
  public static final String FLAVOR_YOUTH = "youth";
  public static final String BASE_PURCHASE_URL = "";
  public static final long BUILD_TIMESTAMP = 1522512677739L;
  public static final String BUILD_TIME = "2018-03-31T16:11Z";
  public static final String BASE_URL = "https://media.example/mobile/channel/";
  public static final String VERSION_NAME_FULL = "1.2.2.0";
}
