package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for a Play-services ads signal source: its code and the future of its value. */
public interface SignalSource {
    int code();

    ListenableFuture signal();
}
