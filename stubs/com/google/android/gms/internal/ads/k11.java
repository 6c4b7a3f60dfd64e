package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.SettableFuture;

/** Stand-in for a Play-services ads request waiting on a remote service, with its completion. */
public final class k11 {
    public final SettableFuture<Object> t;

    public k11(SettableFuture<Object> completion) {
        this.t = completion;
    }
}
