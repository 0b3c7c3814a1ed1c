package com.ralvilia.stock.management.allfiles.utils;

public class Constants {

    /**
     * Stock entry types, stored in transactionList.type. All is used by the filter only.
     */
    public static final int TRANSACTION_TYPE_All = 0;
    public static final int TRANSACTION_TYPE_IN = 1;
    public static final int TRANSACTION_TYPE_OUT = 2;

    /**
     * Date presets of the stock entry filter.
     */
    public static final int SORT_TYPE_ALL = 0;
    public static final int SORT_TYPE_TODAY = 1;
    public static final int SORT_TYPE_YESTERDAY = 2;
    public static final int SORT_TYPE_LAST_WEEK = 3;
    public static final int SORT_TYPE_THIS_MONTH = 4;
    public static final int SORT_TYPE_LAST_MONTH = 5;
    public static final int SORT_TYPE_BETWEEN_DATES = 6;

    // Placeholders: the app's policy pages are not named anywhere in the code.
    public static final String PRIVACY_POLICY_URL = "https://example.com/privacy-policy";
    public static final String TERMS_OF_SERVICE_URL = "https://example.com/terms-of-service";
}
