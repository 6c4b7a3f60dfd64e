package com.google.android.gms.internal.ads;

/** Stand-in for a Play-services ads signal source: its code and the future of its value. */
public interface rr0 {
    int a();

    v8.a_2 c();
}
