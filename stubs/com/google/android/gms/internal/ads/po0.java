package com.google.android.gms.internal.ads;

/** Stand-in for a Play-services ads signal stamped with the time it was taken. */
public final class po0 {
    public final gv0 a;
    public final long b;

    public po0(gv0 signal, long timeMillis) {
        this.a = signal;
        this.b = timeMillis;
    }
}
