package com.google.android.gms.internal.ads;

/** Stand-in for a Play-services ads signal of a code and two strings. */
public final class cr0 {
    public final int a;
    public final String b;
    public final String c;

    public cr0(int code, String first, String second) {
        this.a = code;
        this.b = first;
        this.c = second;
    }
}
