package com.google.android.gms.internal.ads;

import com.google.common.base.Function;

/** Stand-in for the Play-services ads function that turns a source's answer into its signal. */
public final class fp0 implements Function<Object, Object> {
    public static final fp0 a = new fp0();

    @Override
    public Object apply(Object value) {
        return value;
    }
}
