package com.gardano.ebookhouse.util;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class IsRTL {

    /**
     * Lays the activity's window out right to left where the platform supports it and the current
     * locale is written right to left.
     */
    public static void ifSupported(Activity activity) {
        // setLayoutDirection exists only from API 17 (JELLY_BEAN_MR1); a left-to-right locale
        // leaves the window's direction untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
