package com.google.api.client.json.gson;

/**
 * Stand-in for the Google HTTP client's GsonFactory. The Drive stand-in exchanges no JSON, so it
 * only has to exist.
 */
public class GsonFactory {

    private static final GsonFactory INSTANCE = new GsonFactory();

    public static GsonFactory getDefaultInstance() {
        return INSTANCE;
    }
}
