package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for a Play-services ads value source that answers with a future. */
public interface ValueSource {
    ListenableFuture value();
}
