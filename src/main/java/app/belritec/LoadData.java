package app.belritec;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

import load.Key;

public final class LoadData {
    public final Key fetchKey;
    public final List alternateKeys;
    public final DataFetcher fetcher;

    /**
     * Alternate keys are always the empty list, so the fetch key alone identifies the data.
     */
    public LoadData(Key key, DataFetcher fetcher) {
        List list = Collections.emptyList();
        com.bumptech.glide.d_2.g(key);
        this.fetchKey = key;
        com.bumptech.glide.d_2.g(list);
        this.alternateKeys = list;
        com.bumptech.glide.d_2.g(fetcher);
        this.fetcher = fetcher;
    }
}
