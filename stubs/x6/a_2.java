package x6;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Stand-in for the Play-services futures helpers, handing on to guava's Futures. */
public final class a_2 {
    private a_2() {
    }

    /** A future already done with the value. */
    public static <V> v8.a_2<V> K(V value) {
        return of(Futures.immediateFuture(value));
    }

    /** The input's value passed through the function on the executor. */
    public static <I, O> v8.a_2<O> M(ListenableFuture<I> input, Function<? super I, ? extends O> function,
            Executor executor) {
        return of(Futures.transform(input, function, executor));
    }

    /** Guava's future under the Play-services future type. */
    public static <V> v8.a_2<V> of(ListenableFuture<V> future) {
        return new Adapter<>(future);
    }

    static final class Adapter<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V>
            implements v8.a_2<V> {
        Adapter(ListenableFuture<V> future) {
            super(future);
        }
    }
}
