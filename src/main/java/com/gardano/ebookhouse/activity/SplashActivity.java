/*
 * Runs a three-slide onboarding pager on first launch and then moves on to MainActivity. onCreate
 * styles the status bar, checks the stored onboarding flag, fills three parallel lists of images,
 * descriptions and titles for ImageSliderAdapter, and listens for page changes. Each selected page
 * resets the background and the fixed text views, then fades the texts in. skipOnboarding is
 * reached from the stored flag or the skip label; it records the flag and leaves. initViews must
 * run before the listeners, since they use the fields it sets.
 */
package com.gardano.ebookhouse.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.gardano.ebookhouse.R;
import com.gardano.ebookhouse.adapter.ImageSliderAdapter;
import com.gardano.ebookhouse.util.LocalStorage.Storage;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity {
    ImageSliderAdapter imageSliderAdapter;
    LinearLayout linearLayout;
    TextView tvSplashDesc;
    TextView tvSplashSkip;
    TextView tvSplashTitle;
    ViewPager vpSplashPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Drawing system bar backgrounds, with the translucent status flag cleared just after, is
        // what lets the transparent status bar colour below take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The layout background shows through the status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // setSystemUiVisibility replaces the previous value rather than adding to it, so after
        // this call only the light status bar flag is set, which asks for dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Once the onboarding has been left, MainActivity is started and this activity
        // finishes at once; setup below still runs on the finishing instance.
        if (new Storage(this).isOnboardingDone()) {
            skipOnboarding();
        }
        // Runs on every launch, including the finishing one after skipOnboarding, so the fields
        // are always set before any listener below can fire.
        initViews();
        // The three lists are matched by index: entry i of each describes slide i, so adding a
        // slide means adding to all three at the same position.
        List<Integer> images = new ArrayList<>();
        List<String> description = new ArrayList<>();
        List<String> Title = new ArrayList<>();
        images.add(R.drawable.header_top_logo);
        description.add("\"If you don't know history, You Don't know anything.\"  \n - Edward Johnston");
        Title.add("We are now back with new exciting features.");
        images.add(R.drawable.books);
        description.add("Read Amazing Stories, Novels in multiple languages");
        Title.add("Get notified for new updates.");
        images.add(R.drawable.splash3);
        description.add("Share, save, add to favourites and many more");
        Title.add("Let's Explore");
        this.imageSliderAdapter = new ImageSliderAdapter(images, description, Title, this);
        this.vpSplashPager.setAdapter(this.imageSliderAdapter);
        this.vpSplashPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 2 match the three slides; any other position leaves the screen
                // unchanged. Each branch rewrites every label rather than only what differs, so
                // the screen is right whichever page the user came from.
                if (position == 0) {
                    SplashActivity.this.linearLayout.setBackground(ResourcesCompat.getDrawable(SplashActivity.this.getResources(), R.drawable.splashbg2, null));
                    SplashActivity.this.tvSplashDesc.setText("\"If you don't know history, You Don't know anything.\"  \n - Edward Johnston");
                    SplashActivity.this.tvSplashDesc.setTextColor(Color.BLACK);
                    SplashActivity.this.tvSplashTitle.setText("We are now back with new exciting features.");
                    SplashActivity.this.tvSplashTitle.setTextColor(Color.BLACK);
                    SplashActivity.this.tvSplashSkip.setText("SKIP");
                    SplashActivity.this.tvSplashSkip.setTextColor(Color.RED);
                    SplashActivity.this.fadeInSplashText();
                } else if (position == 1) {
                    SplashActivity.this.linearLayout.setBackground(ResourcesCompat.getDrawable(SplashActivity.this.getResources(), R.drawable.splashbg2, null));
                    SplashActivity.this.tvSplashDesc.setText("Read Amazing Stories, Novels in multiple languages");
                    SplashActivity.this.tvSplashDesc.setTextColor(Color.BLACK);
                    SplashActivity.this.tvSplashTitle.setText("Get notified for new updates.");
                    SplashActivity.this.tvSplashTitle.setTextColor(Color.BLACK);
                    SplashActivity.this.tvSplashSkip.setText("SKIP");
                    SplashActivity.this.tvSplashSkip.setTextColor(Color.RED);
                    SplashActivity.this.fadeInSplashText();
                } else if (position == 2) {
                    SplashActivity.this.linearLayout.setBackground(ResourcesCompat.getDrawable(SplashActivity.this.getResources(), R.drawable.splashbg2, null));
                    SplashActivity.this.tvSplashDesc.setText("Share, save, add to favourites and many more");
                    SplashActivity.this.tvSplashTitle.setText("Exciting Features");
                    SplashActivity.this.tvSplashDesc.setTextColor(Color.BLACK);
                    SplashActivity.this.tvSplashSkip.setText("Let's Explore");
                    SplashActivity.this.tvSplashTitle.setTextColor(Color.BLACK);
                    SplashActivity.this.tvSplashSkip.setText("SKIP");
                    SplashActivity.this.tvSplashSkip.setTextColor(Color.RED);
                    SplashActivity.this.fadeInSplashText();
                }
            }
        });
        // Tapping the label on any slide ends onboarding at once and stores the flag.
        this.tvSplashSkip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SplashActivity.this.skipOnboarding();
            }
        });
    }

    /**
     * The slide animations apply to this transition, and finish removes the splash from the back
     * stack so back does not return here. The stored flag sends later launches straight on.
     */
    private void skipOnboarding() {
        new Storage(this).setOnboardingDone(true);
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        finish();
    }

    /**
     * Sets the first slide's background and texts here, because onPageSelected only sets them
     * after a page change.
     */
    private void initViews() {
        this.vpSplashPager = findViewById(R.id.vp_splash);
        this.tvSplashDesc = findViewById(R.id.tv_splash_desc);
        this.tvSplashSkip = findViewById(R.id.tv_splash_skip);
        this.tvSplashTitle = findViewById(R.id.tv_splash_title);
        this.linearLayout = findViewById(R.id.splashlinear);
        this.linearLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.splashbg2, null));
        this.tvSplashDesc.setText("\"If you don't know history, You Don't know anything.\"  \n - Edward Johnston");
        this.tvSplashDesc.setTextColor(Color.BLACK);
        this.tvSplashTitle.setText("We are now back with new exciting features.");
        this.tvSplashTitle.setTextColor(Color.BLACK);
        this.tvSplashSkip.setText("SKIP");
        this.tvSplashSkip.setTextColor(Color.RED);
    }

    /**
     * Each call starts a new animator that takes the description and title from transparent to
     * opaque over 2500 ms. With ValueAnimator's default accelerate-decelerate easing, both are at
     * alpha 0.5 after 1250 ms.
     */
    private void fadeInSplashText() {
        ValueAnimator alphaAnimation = ValueAnimator.ofFloat(0.0f, 1.0f);
        alphaAnimation.setDuration(2500);
        alphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float progress = (float) valueAnimator.getAnimatedValue();
                SplashActivity.this.tvSplashDesc.setAlpha(progress);
                SplashActivity.this.tvSplashTitle.setAlpha(progress);
            }
        });
        alphaAnimation.start();
    }
}
