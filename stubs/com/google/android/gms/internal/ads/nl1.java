package com.google.android.gms.internal.ads;

/** Stand-in for a Play-services ads message type; only its default instance is used. */
public final class nl1 {
    private static final nl1 DEFAULT = new nl1();

    private nl1() {
    }

    public static nl1 z() {
        return DEFAULT;
    }
}
