package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served by Maven Central):
 * callbacks of an ad. With no ad server no ad ever shows, so the stand-in never calls them.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
