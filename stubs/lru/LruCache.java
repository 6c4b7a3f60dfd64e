// Stand-in for the image library's LRU cache under the name the app uses: the LRU work is the
// served Glide LruCache; values are sized through sizeOf and evictions reach onItemEvicted.
package lru;

public abstract class LruCache extends com.bumptech.glide.util.LruCache<Object, Object> {

    public LruCache(long size) {
        super(size);
    }

    public abstract int sizeOf(Object value);

    @Override
    protected int getSize(Object item) {
        return sizeOf(item);
    }

    @Override
    public void onItemEvicted(Object key, Object item) {
    }
}
