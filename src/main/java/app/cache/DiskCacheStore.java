package app.cache;

import java.io.File;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache.Writer;

/**
 * Abstraction over on-disk cache storage, addressed by cache key; callers supply a writer instead
 * of raw bytes.
 */
public interface DiskCacheStore {

    /**
     * Stores the entry for the given key through the given writer.
     *
     * @param key    The key of the entry.
     * @param writer The writer that produces the entry.
     */
    void writeTo(Key key, Writer writer);

    /**
     * Returns the cache file for the given key.
     *
     * @param key The key of the entry.
     */
    File getFile(Key key);
}
