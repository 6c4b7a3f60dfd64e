package com.google.android.gms.internal.ads;

/** Stand-in for a Play-services ads message type; only its default instance is used. */
public final class AdsMessage {
    private static final AdsMessage DEFAULT = new AdsMessage();

    private AdsMessage() {
    }

    public static AdsMessage getDefaultInstance() {
        return DEFAULT;
    }
}
