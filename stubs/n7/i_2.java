package n7;

import com.google.common.util.concurrent.SettableFuture;

/** Stand-in for the Play-services task completion source, handing on to guava's SettableFuture. */
public final class i_2 {
    public final SettableFuture<Object> a = SettableFuture.create();

    /** Fails the task with the exception, unless it has completed already. */
    public final boolean c(Exception exception) {
        return a.setException(exception);
    }
}
