package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's MPPointF (the library is not served by Maven Central): an x/y
 * offset, here only for the icon offset, which the stand-in chart does not draw.
 */
public class MPPointF {

    public MPPointF(float x, float y) {
    }
}
