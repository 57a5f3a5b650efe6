package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import slider.ImageItem;

/**
 * Stand-in for the image slider library, which no registry serves: a view that shows the given
 * images one after another, each for three seconds, loaded by Glide.
 */
public class ImageSlider extends ImageView {
    private final List<ImageItem> images = new ArrayList<>();
    private final Runnable nextImage = this::showNext;
    private int shown;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageList(List<ImageItem> imageList) {
        images.clear();
        images.addAll(imageList);
        shown = 0;
        removeCallbacks(nextImage);
        showNext();
    }

    public List<ImageItem> getImageList() {
        return images;
    }

    private void showNext() {
        if (images.isEmpty()) {
            return;
        }
        Glide.with(this).load(images.get(shown++ % images.size()).imageUrl).into(this);
        postDelayed(nextImage, 3000);
    }
}
