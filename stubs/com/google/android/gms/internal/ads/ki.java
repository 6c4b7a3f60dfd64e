package com.google.android.gms.internal.ads;

/** Stand-in for the Play-services ads flag list, with only the flags the app reads. */
public final class ki {
    public static final fi q2 = new fi("q2", Boolean.FALSE);

    private ki() {
    }
}
