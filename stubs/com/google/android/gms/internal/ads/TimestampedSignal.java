package com.google.android.gms.internal.ads;

/** Stand-in for a Play-services ads signal stamped with the time it was taken. */
public final class TimestampedSignal {
    public final StringSignal signal;
    public final long timeMillis;

    public TimestampedSignal(StringSignal signal, long timeMillis) {
        this.signal = signal;
        this.timeMillis = timeMillis;
    }
}
