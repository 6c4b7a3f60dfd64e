package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Play-services ads logger: formats each message and logs it under its tag. */
public final class xv {
    public final String a;

    public xv(String tag) {
        this.a = tag;
    }

    public final void c(String format, Object... args) {
        Log.i(a, args.length == 0 ? format : String.format(format, args));
    }
}
