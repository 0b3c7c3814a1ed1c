package com.google.api.services.drive;

/**
 * Stand-in for the Drive API's DriveScopes: the OAuth 2.0 scope names sign-in asks for.
 */
public class DriveScopes {

    /** The app's own hidden folder on Drive. */
    public static final String DRIVE_APPDATA = "https://www.googleapis.com/auth/drive.appdata";
}
