package com.google.android.gms.internal.ads;

/** Stand-in for a Play-services ads flag: its name and its default value. */
public final class AdFlag {
    public final String name;
    public final Object defaultValue;

    public AdFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
