package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's PieEntry (the library is not served by Maven Central): one slice
 * value with its label (the stand-in chart draws no entry labels).
 */
public class PieEntry extends Entry {

    public PieEntry(float value, String label) {
        super(value);
    }
}
