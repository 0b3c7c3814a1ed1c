package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads is not served by Maven Central).
 * There is no ad server, so loadAd never loads an ad: isLoaded() stays false, show() has nothing to
 * show and the listener is never called, which lets callers go on at once.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /** No ad server to ask: nothing is loaded. */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** An ad that never loaded is not shown. */
    public void show() {
    }
}
