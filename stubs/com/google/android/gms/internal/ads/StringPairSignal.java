package com.google.android.gms.internal.ads;

/** Stand-in for a Play-services ads signal of a code and two strings. */
public final class StringPairSignal {
    public final int code;
    public final String first;
    public final String second;

    public StringPairSignal(int code, String first, String second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }
}
