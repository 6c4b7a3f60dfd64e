/*
 * Bundles the cache key and the fetcher that a model loader produces for one load; the constructor
 * fixes the alternate-key list to an empty list and rejects a null key or fetcher through
 * Preconditions.checkNotNull.
 */
package app.belritec;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class LoadData {
    public final Key fetchKey;
    public final List alternateKeys;
    public final DataFetcher fetcher;

    public LoadData(Key key, DataFetcher fetcher) {
        List list = Collections.emptyList();
        Preconditions.checkNotNull(key);
        this.fetchKey = key;
        Preconditions.checkNotNull(list);
        this.alternateKeys = list;
        Preconditions.checkNotNull(fetcher);
        this.fetcher = fetcher;
    }
}
