package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (the library is not served by Maven Central). The app
 * sets an empty text, and the stand-in chart draws none.
 */
public class Description {

    public void setText(String text) {
    }

    public void setEnabled(boolean enabled) {
    }
}
