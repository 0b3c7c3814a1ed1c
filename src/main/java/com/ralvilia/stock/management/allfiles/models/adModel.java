/*
 * Holds ad identifiers and settings as plain strings. Each field has one getter and one setter,
 * and there is no other logic. A field that is never set reads as null.
 */
package com.ralvilia.stock.management.allfiles.models;

/**
 * Ad unit ids pushed to the app by a message.
 */
public class adModel {

    private String appOpen;
    private String interstitial;
    private String banner;
    private String nativeAd;
    private String rewarded;
    /**
     * publisherId and appId are stored as given; nothing here checks their format.
     */
    private String publisherId;
    private String appId;
    /**
     * adType is a free-form string; this class does not limit which values it may hold.
     */
    private String adType;

    public String getAppOpen() {
        return appOpen;
    }

    public void setAppOpen(String appOpen) {
        this.appOpen = appOpen;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(String interstitial) {
        this.interstitial = interstitial;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(String nativeAd) {
        this.nativeAd = nativeAd;
    }

    public String getRewarded() {
        return rewarded;
    }

    public void setRewarded(String rewarded) {
        this.rewarded = rewarded;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }
}
