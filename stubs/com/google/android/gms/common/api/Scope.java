package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Scope: the name of one OAuth 2.0 scope that sign-in asks for.
 */
public final class Scope {

    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }
}
