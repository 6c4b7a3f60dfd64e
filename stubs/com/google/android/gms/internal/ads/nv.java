package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

/**
 * Stand-in for a Play-services ads task run on a background executor: with its code, it reads
 * the second value of the signal source that made it.
 */
public final class nv implements Callable<Object> {
    public final int a;
    public final oo0 b;

    public nv(int code, oo0 source) {
        this.a = code;
        this.b = source;
    }

    @Override
    public Object call() {
        return b.c;
    }
}
