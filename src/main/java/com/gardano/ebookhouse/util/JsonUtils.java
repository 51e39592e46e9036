/*
 * Network helpers: one checks for an active connection, the other posts a Base64 request as a form
 * and returns the answer's body as a string. Both work synchronously, and Android forbids network
 * access on the main thread, so getJSONString has to be called from a background thread.
 */
package com.gardano.ebookhouse.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class JsonUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null, which counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Posts the Base64 request as the form field "data"; returns the answer's body, or null when the
     * request fails.
     */
    public static String getJSONString(String url, String base64) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The form content type lets the server read the body as a field named data.
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                // URL-encoding is needed because Base64 output can contain + and =. A form decoder
                // would otherwise turn + into a space and break the Base64.
                out.write(("data=" + URLEncoder.encode(base64, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getInputStream throws for an error status such as 404, so such answers also end in
            // the catch and give null.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Reads in 4096-byte chunks until read returns -1 at end of stream, writing only
                // the n bytes each read actually filled.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return body.toString("UTF-8");
        } catch (Exception e) {
            // A malformed URL, a refused connection or an error status all end here, so the caller
            // only sees null.
            e.printStackTrace();
            return null;
        }
    }
}
