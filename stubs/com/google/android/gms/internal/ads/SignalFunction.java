package com.google.android.gms.internal.ads;

import com.google.common.base.Function;

/** Stand-in for the Play-services ads function that turns a source's answer into its signal. */
public final class SignalFunction implements Function<Object, Object> {
    public static final SignalFunction INSTANCE = new SignalFunction();

    @Override
    public Object apply(Object value) {
        return value;
    }
}
