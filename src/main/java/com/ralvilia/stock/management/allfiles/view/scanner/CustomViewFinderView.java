package com.ralvilia.stock.management.allfiles.view.scanner;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ralvilia.stock.management.R;

import me.dm7.barcodescanner.core.ViewFinderView;

/**
 * The scanner's finder overlay in the app's colours: primary-coloured box, accent laser line.
 */
public class CustomViewFinderView extends ViewFinderView {

    public CustomViewFinderView(Context context) {
        super(context);
        setBorderColor(ContextCompat.getColor(context, R.color.colorPrimary));
        setLaserColor(ContextCompat.getColor(context, R.color.colorAccent));
    }
}
