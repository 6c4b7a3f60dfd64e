package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Play-services ads logger: formats each message and logs it under its tag. */
public final class TaggedLogger {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public final void info(String format, Object... args) {
        Log.i(tag, args.length == 0 ? format : String.format(format, args));
    }
}
