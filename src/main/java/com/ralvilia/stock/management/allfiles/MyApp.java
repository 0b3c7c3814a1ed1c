package com.ralvilia.stock.management.allfiles;

import android.app.Application;

import com.ralvilia.stock.management.allfiles.utils.AdConstants;

/**
 * Application class (named in the manifest). getInstance gives a Context to code that has none.
 * At each start it applies the saved ads consent, so MainActivity asks for the ads chosen.
 */
public class MyApp extends Application {

    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AdConstants.setnpa(this);
    }
}
