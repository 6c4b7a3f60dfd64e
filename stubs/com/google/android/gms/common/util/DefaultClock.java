package com.google.android.gms.common.util;

/** Stand-in for Play services' DefaultClock (not served here), the clock of the system's time. */
public final class DefaultClock implements Clock {
    private static final DefaultClock INSTANCE = new DefaultClock();

    private DefaultClock() {
    }

    public static Clock getInstance() {
        return INSTANCE;
    }
}
