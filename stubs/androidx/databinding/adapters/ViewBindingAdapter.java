/*
 * Stand-in for androidx.databinding.adapters.ViewBindingAdapter from the data-binding adapters library
 * (not served here).
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable value) {
        view.setBackground(value);
    }
}
