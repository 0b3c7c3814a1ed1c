package com.google.ads.mediation.admob;

/**
 * Stand-in for the AdMob mediation adapter class of Google Mobile Ads (play-services-ads is not
 * served by Maven Central). The app only names it as the key of its network extras bundle.
 */
public final class AdMobAdapter {
}
