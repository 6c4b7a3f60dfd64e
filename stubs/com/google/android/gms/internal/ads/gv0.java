package com.google.android.gms.internal.ads;

/** Stand-in for a Play-services ads signal value. */
public final class gv0 {
    public final String a;

    public gv0(String value) {
        this.a = value;
    }
}
