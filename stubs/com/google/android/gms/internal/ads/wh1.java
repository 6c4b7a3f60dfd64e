package com.google.android.gms.internal.ads;

/** Stand-in for the Play-services ads message builder base: it starts from a default message. */
public abstract class wh1 {
    public final nl1 a;

    protected wh1(nl1 defaultInstance) {
        this.a = defaultInstance;
    }
}
