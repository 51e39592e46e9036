/*
 * Feeds a ViewPager one ImageView per drawable resource ID. Each view is built when the pager asks
 * for its page and removed when the pager discards that page.
 */
package com.gardano.ebookhouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One onboarding page per image; the titles and descriptions it is handed are shown by SplashActivity
 * itself, so it keeps none of them.
 */
public class ImageSliderAdapter extends PagerAdapter {
    Context context;
    List<Integer> images;

    public ImageSliderAdapter(List<Integer> images, List<String> description, List<String> title, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count is the image list's size, so an empty list gives no pages.
        return this.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a page matches its key
        // by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(this.context);
        // FIT_CENTER scales the whole image into the page and keeps its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(this.images.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem; the key object is the view itself.
        container.removeView((View) object);
    }
}
