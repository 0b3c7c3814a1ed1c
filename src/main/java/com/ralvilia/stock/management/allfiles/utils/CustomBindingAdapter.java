package com.ralvilia.stock.management.allfiles.utils;

import android.widget.ImageView;

/**
 * Static adapters the binding classes call directly.
 */
public class CustomBindingAdapter {

    public static void setImage(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
