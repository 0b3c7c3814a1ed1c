package com.ralvilia.stock.management.allfiles;

import android.app.Application;

/**
 * Application class (named in the manifest). getInstance gives a Context to code that has none.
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
    }
}
