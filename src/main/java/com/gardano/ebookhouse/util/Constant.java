package com.gardano.ebookhouse.util;

import com.gardano.ebookhouse.BuildConfig;

public class Constant {
    /** The system property server.url, where set, points the app at another story server. */
    public static final String SERVER_URL = System.getProperty("server.url", BuildConfig.SERVER_URL);
    /**
     * SERVER_URL must end with a slash, since api.php is appended directly.
     */
    public static final String API_URL = SERVER_URL + "api.php";
}
