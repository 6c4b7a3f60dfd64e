package v8;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the Play-services listenable future: guava's ListenableFuture under this name. */
public interface a_2<V> extends ListenableFuture<V> {
}
