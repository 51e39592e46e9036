package com.gardano.ebookhouse.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The base of each request to the story server: it carries no fields of its own, and SearchActivity
 * adds the method and its arguments to its JSON tree.
 */
public class API {

    /**
     * NO_WRAP leaves out the line breaks Base64 would otherwise insert every 76 characters.
     */
    public static String toBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
