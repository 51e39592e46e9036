package com.gardano.ebookhouse.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The fields every request to the story server carries; SearchActivity adds the method and its
 * arguments beside them.
 */
public class API {

    public static String toBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
