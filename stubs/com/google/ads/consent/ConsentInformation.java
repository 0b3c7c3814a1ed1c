package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ads consent library's ConsentInformation (the consent library is not served by
 * Maven Central). There is no consent server to ask where the user is, so the location stays
 * unknown and consent is asked for as in the EEA. The consent status is kept on the device in
 * SharedPreferences; until one is set it is UNKNOWN.
 */
public class ConsentInformation {

    private static final String PREF_NAME = "consent_information";
    private static final String KEY_CONSENT_STATUS = "consent_status";

    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Every instance reads and writes the same preferences, so a fresh one per call is enough. */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString(KEY_CONSENT_STATUS, status.name()).apply();
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString(KEY_CONSENT_STATUS, ConsentStatus.UNKNOWN.name()));
    }
}
