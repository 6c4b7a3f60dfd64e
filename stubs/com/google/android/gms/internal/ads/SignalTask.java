package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

/**
 * Stand-in for a Play-services ads task run on a background executor: with its code, it reads
 * the second value of the signal source that made it.
 */
public final class SignalTask implements Callable<Object> {
    public final int code;
    public final TypedSignalSource source;

    public SignalTask(int code, TypedSignalSource source) {
        this.code = code;
        this.source = source;
    }

    @Override
    public Object call() {
        return source.second;
    }
}
