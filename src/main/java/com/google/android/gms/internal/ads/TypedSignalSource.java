package com.google.android.gms.internal.ads;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;

/**
 * One class for several signal sources: the type decides what first and second must hold, so the
 * same fields carry different kinds of object.
 */
public final class TypedSignalSource implements SignalSource {
    public final int type;

    public final Object first;

    public final Object second;

    /**
     * The type is the middle parameter but is stored in the first field. It chooses the branch in
     * both code() and signal().
     */
    public TypedSignalSource(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final int code() {
        // Types 0 to 3 map to 4, 10, 21 and 23. Any other type maps to 31.
        switch (type) {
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
    public final ListenableFuture signal() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0 -> {
                // Type 0 needs first to be a DefaultClock and second a StringSignal. Otherwise the casts
                // throw.
                Clock clock = (Clock) first;
                StringSignal signal = (StringSignal) second;
                ((DefaultClock) clock).getClass();
                // The timestamp is taken on each call to signal(), not when the source is built.
                long currentTimeMillis = System.currentTimeMillis();
                return Futures.immediateFuture(new TimestampedSignal(signal, currentTimeMillis));
            }
            case 1 -> {
                // The flag is read on every call, so switching it takes effect on the next
                // signal().
                AdFlag flag = AdFlags.SKIP_SIGNAL_SOURCE;
                ListenableFuture future;
                // While SKIP_SIGNAL_SOURCE is on, the future resolves at once with null and source is
                // never read.
                if ((Boolean) AdsClient.instance.flags.get(flag)) {
                    future = Futures.immediateFuture(null);
                } else {
                    ValueSource source = (ValueSource) second;
                    Executor executor = (Executor) first;
                    // The SignalFunction mapping runs on the executor from first once
                    // source.value() completes.
                    future = Futures.transform(source.value(), SignalFunction.INSTANCE, executor);
                }
                return future;
            }
            case 2 -> {
                // Types 2 and 3 differ only in the code given to SignalTask, 16 or 18.
                SignalTask callback = new SignalTask(16, this);
                return ((ListeningExecutorService) first).submit(callback);
            }
            case 3 -> {
                SignalTask callback = new SignalTask(18, this);
                return ((ListeningExecutorService) first).submit(callback);
            }
        }
        // Any type other than 0 to 3 needs two Strings, or this throws ClassCastException.
        String firstValue = (String) first;
        String secondValue = (String) second;
        // This path always passes 0 as the first argument of StringPairSignal.
        return Futures.immediateFuture(new StringPairSignal(0, firstValue, secondValue));
    }
}
