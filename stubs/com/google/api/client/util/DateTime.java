package com.google.api.client.util;

/**
 * Stand-in for the Google HTTP client's DateTime: a point in time in milliseconds since the epoch.
 */
public final class DateTime {

    private final long value;

    public DateTime(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
