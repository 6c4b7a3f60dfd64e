package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

/** Stand-in for the Play-services ads background executor type. */
public interface g71 {
    v8.a_2 b(Callable<?> task);
}
