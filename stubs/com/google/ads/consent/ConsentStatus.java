package com.google.ads.consent;

/**
 * Stand-in for the ads consent library's ConsentStatus (the consent library is not served by Maven
 * Central): the user's choice for ad personalisation.
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
