package com.google.android.gms.internal.ads;

/** Stand-in for a Play-services ads signal value. */
public final class StringSignal {
    public final String value;

    public StringSignal(String value) {
        this.value = value;
    }
}
