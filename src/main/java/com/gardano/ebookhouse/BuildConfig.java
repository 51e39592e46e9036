package com.gardano.ebookhouse;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.gardano.ebookhouse";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String SERVER_URL = "https://server.example/";
    public static final int VERSION_CODE = 8;
    public static final String VERSION_NAME = "1.8";
}
