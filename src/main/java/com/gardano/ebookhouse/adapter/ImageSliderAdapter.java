package com.gardano.ebookhouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One onboarding page per image; the titles and descriptions are shown by SplashActivity itself.
 */
public class ImageSliderAdapter extends PagerAdapter {
    Context context;
    List<String> description;
    List<Integer> images;
    List<String> title;

    public ImageSliderAdapter(List<Integer> images, List<String> description, List<String> title, Context context) {
        this.images = images;
        this.description = description;
        this.title = title;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(this.context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(this.images.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
