/*
 * Checks the onboarding flow. The manifest's launcher must be SplashActivity, and moving its pager
 * updates the title and description TextViews. Skipping finishes the splash and starts
 * MainActivity. A second launch in the same test then goes straight to MainActivity, because the
 * state the skip left stays stored for the rest of that test.
 */
package com.gardano.ebookhouse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gardano.ebookhouse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest launches another activity, since the rest of the test would
        // then check the wrong entry screen.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void onboardingShowsSlidesAndSkipOpensMainFromThenOn() {
        SplashActivity splash = launch();
        TextView title = splash.findViewById(R.id.tv_splash_title);
        TextView desc = splash.findViewById(R.id.tv_splash_desc);
        // The first page's texts are already on screen before any page change.
        assertEquals("We are now back with new exciting features.", title.getText().toString());
        assertTrue(desc.getText().toString().contains("Edward Johnston"));

        ((ViewPager) splash.findViewById(R.id.vp_splash)).setCurrentItem(2, false);
        // setCurrentItem with smoothScroll false changes the page at once, so the page-change
        // listener has updated both TextViews before these asserts.
        assertEquals("Exciting Features", title.getText().toString());
        assertEquals("Share, save, add to favourites and many more", desc.getText().toString());

        // performClick runs the skip listener synchronously.
        splash.findViewById(R.id.tv_splash_skip).performClick();
        // isFinishing is true once finish has been called.
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // This launch runs in the same test, so the onboarding state stored by the skip still
        // applies.
        SplashActivity again = launch();
        // With onboarding already done, the splash moves on to MainActivity without showing the
        // slides and finishes itself.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
