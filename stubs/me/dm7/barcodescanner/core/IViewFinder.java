/*
 * Stand-in for me.dm7.barcodescanner.core.IViewFinder (the dm7 barcode scanner is not served on Maven
 * Central). Only what this app uses: the finder overlay tells the scanner view where its box is.
 */
package me.dm7.barcodescanner.core;

import android.graphics.Rect;

public interface IViewFinder {

    /**
     * The box the user aims at, in the finder view's own coordinates; null until the view has a size.
     */
    Rect getFramingRect();
}
