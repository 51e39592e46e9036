package com.gardano.ebookhouse.util;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the banner ad service, which is not rebuilt here: it shows no ad, and the slot
 * stays empty.
 */
public class BannerAds {

    /**
     * The body is empty, so both arguments are ignored.
     */
    public static void ShowBannerAds(Activity activity, LinearLayout adView) {
    }
}
