package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** Stand-in for the Play-services ads background executor, handing on to guava's executor service. */
public final class g61 implements g71 {
    public final ListeningExecutorService a;

    public g61(ExecutorService executor) {
        this.a = MoreExecutors.listeningDecorator(executor);
    }

    /** Runs the task on the executor; the future holds its result. */
    @Override
    public final v8.a_2 b(Callable<?> task) {
        return x6.a_2.of(a.submit(task));
    }
}
