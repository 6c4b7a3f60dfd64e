package com.google.android.gms.internal.ads;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;

public final class oo0 implements rr0 {
    public final int a;

    public final Object b;

    public final Object c;

    /**
     * The type is the middle parameter but is stored in a. It chooses the branch in both a() and
     * c().
     */
    public oo0(Object first, int type, Object second) {
        this.a = type;
        this.b = first;
        this.c = second;
    }

    @Override
    public final int a() {
        // Types 0 to 3 map to 4, 10, 21 and 23. Any other type maps to 31.
        switch (a) {
            case 0 -> {
                return 4;
            }
            case 1 -> {
                return 10;
            }
            case 2 -> {
                return 21;
            }
            case 3 -> {
                return 23;
            }
        }
        return 31;
    }

    @Override
    public final ListenableFuture c() {
        int type = this.a;
        Object second = this.c;
        Object first = this.b;
        switch (type) {
            case 0 -> {
                // Type 0 needs first to be a DefaultClock and second a gv0. Otherwise the casts throw.
                Clock clock = (Clock) first;
                gv0 signal = (gv0) second;
                ((DefaultClock) clock).getClass();
                long currentTimeMillis = System.currentTimeMillis();
                return Futures.immediateFuture(new po0(signal, currentTimeMillis));
            }
            case 1 -> {
                AdFlag flag = AdFlags.SKIP_SIGNAL_SOURCE;
                ListenableFuture future;
                // While SKIP_SIGNAL_SOURCE is on, the future resolves at once with null and source is never
                // read.
                if ((Boolean) AdsClient.instance.flags.get(flag)) {
                    future = Futures.immediateFuture(null);
                } else {
                    pv source = (pv) second;
                    Executor executor = (Executor) first;
                    future = Futures.transform(source.c(), fp0.a, executor);
                }
                return future;
            }
            case 2 -> {
                // Types 2 and 3 differ only in the code given to nv, 16 or 18.
                nv callback = new nv(16, this);
                return ((ListeningExecutorService) first).submit(callback);
            }
            case 3 -> {
                nv callback = new nv(18, this);
                return ((ListeningExecutorService) first).submit(callback);
            }
        }
        // Any type other than 0 to 3 needs two Strings, or this throws ClassCastException.
        String firstValue = (String) first;
        String secondValue = (String) second;
        return Futures.immediateFuture(new cr0(0, firstValue, secondValue));
    }
}
