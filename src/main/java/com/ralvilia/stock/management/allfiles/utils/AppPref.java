/*
 * Reads and writes the app's settings in one private SharedPreferences file, with one key per
 * setting. Each getter supplies its own default when its key was never written. Each setter
 * commits with apply, which updates the in-memory values at once and writes to disk in the
 * background, so a getter called right afterwards already sees the new value.
 */
package com.ralvilia.stock.management.allfiles.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvilia.stock.management.allfiles.MyApp;
import com.ralvilia.stock.management.allfiles.models.adModel;

/**
 * App settings kept in SharedPreferences.
 */
public class AppPref {

    /**
     * Renaming this file name or any key below leaves earlier saved values unread, and the getters
     * fall back to their defaults.
     */
    private static final String PREF_NAME = "StockManagementPref";

    private static final String IS_RATE_US = "isRateUs";
    private static final String IS_AD_FREE = "isAdFree";
    private static final String IS_STOCK_OUT_RESTRICTION = "isStockOutRestriction";
    private static final String DATE_FORMAT = "dateFormat";
    private static final String LOW_STOCK_VALUE = "lowStockValue";

    /**
     * Ad unit keys, all written together by setAdModel.
     */
    private static final String AD_APP_OPEN = "adAppOpen";
    private static final String AD_INTERSTITIAL = "adInterstitial";
    private static final String AD_BANNER = "adBanner";
    private static final String AD_NATIVE = "adNative";
    private static final String AD_REWARDED = "adRewarded";
    private static final String AD_PUBLISHER_ID = "adPublisherId";
    private static final String AD_APP_ID = "adAppId";
    private static final String AD_TYPE = "adType";

    /**
     * Opened on every call; MODE_PRIVATE keeps the file readable only by this app.
     */
    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean IsRateUS(Context context) {
        // False until setIsRateUS stores true; the other boolean flags below work the same way.
        return getPref(context).getBoolean(IS_RATE_US, false);
    }

    public static void setIsRateUS(Context context, boolean isRateUs) {
        getPref(context).edit().putBoolean(IS_RATE_US, isRateUs).apply();
    }

    public static boolean getIsAdfree(Context context) {
        return getPref(context).getBoolean(IS_AD_FREE, false);
    }

    public static void setIsAdfree(Context context, boolean isAdFree) {
        getPref(context).edit().putBoolean(IS_AD_FREE, isAdFree).apply();
    }

    public static boolean IsStockOutRestriction(Context context) {
        return getPref(context).getBoolean(IS_STOCK_OUT_RESTRICTION, false);
    }

    public static void setStockOutRestriction(Context context, boolean isRestricted) {
        getPref(context).edit().putBoolean(IS_STOCK_OUT_RESTRICTION, isRestricted).apply();
    }

    /**
     * A SimpleDateFormat pattern. The default is the first choice offered in Settings.
     */
    public static String getDateFormat(Context context) {
        return getPref(context).getString(DATE_FORMAT, "MM.dd.yy");
    }

    public static void setDateFormat(Context context, String pattern) {
        getPref(context).edit().putString(DATE_FORMAT, pattern).apply();
    }

    /**
     * A plain number as text (as AppConstants.getFormattedPriceEdit writes it), read back with
     * Double.valueOf.
     */
    public static String getLowStockValue(Context context) {
        // Defaults to "10" when never set, which reads back as 10.0.
        return getPref(context).getString(LOW_STOCK_VALUE, "10");
    }

    public static void setLowStockValue(Context context, String lowStockValue) {
        getPref(context).edit().putString(LOW_STOCK_VALUE, lowStockValue).apply();
    }

    /**
     * Saves the ad unit set pushed by a message; the caller has no Context, so the app's is used.
     */
    public static void setAdModel(adModel model) {
        // All eight keys go into one editor and one apply, so they are saved together. A null
        // value from the model removes that key instead of storing it.
        getPref(MyApp.getInstance()).edit()
                .putString(AD_APP_OPEN, model.getAppOpen())
                .putString(AD_INTERSTITIAL, model.getInterstitial())
                .putString(AD_BANNER, model.getBanner())
                .putString(AD_NATIVE, model.getNativeAd())
                .putString(AD_REWARDED, model.getRewarded())
                .putString(AD_PUBLISHER_ID, model.getPublisherId())
                .putString(AD_APP_ID, model.getAppId())
                .putString(AD_TYPE, model.getAdType())
                .apply();
    }
}
