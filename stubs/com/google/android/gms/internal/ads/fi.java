package com.google.android.gms.internal.ads;

/** Stand-in for a Play-services ads flag: its name and its default value. */
public final class fi {
    public final String a;
    public final Object b;

    public fi(String name, Object defaultValue) {
        this.a = name;
        this.b = defaultValue;
    }
}
