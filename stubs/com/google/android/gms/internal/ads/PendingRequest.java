package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.SettableFuture;

/** Stand-in for a Play-services ads request waiting on a remote service, with its completion. */
public final class PendingRequest {
    public final SettableFuture<Object> completion;

    public PendingRequest(SettableFuture<Object> completion) {
        this.completion = completion;
    }
}
