package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (the library is not served by Maven Central). The app turns
 * the legend off, and the stand-in chart draws none.
 */
public class Legend {

    public void setEnabled(boolean enabled) {
    }

    public void setWordWrapEnabled(boolean enabled) {
    }
}
