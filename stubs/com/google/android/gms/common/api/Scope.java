package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Scope: one OAuth 2.0 scope that sign-in asks for. The sign-in
 * stand-in checks no scopes, so the name is not kept.
 */
public final class Scope {

    public Scope(String scopeUri) {
    }
}
