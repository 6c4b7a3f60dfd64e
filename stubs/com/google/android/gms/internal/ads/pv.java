package com.google.android.gms.internal.ads;

/** Stand-in for a Play-services ads value source that answers with a future. */
public interface pv {
    v8.a_2 c();
}
