package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Stand-in for MPAndroidChart's PercentFormatter (the library is not served by Maven Central). The
 * stand-in chart draws no value texts, so there is nothing to format.
 */
public class PercentFormatter {

    public PercentFormatter(PieChart chart) {
    }
}
