/*
 * Extends Glide's LruCache in one of two modes picked by the constructor. In the resource-cache
 * mode, each entry weighs its Resource size and evicted resources go to the recycler of the Engine
 * held in target. In the pool mode, each entry weighs 1 and evicted keys are offered back to the
 * shared PooledKey.pool deque.
 */
package app.cache;

import java.util.ArrayDeque;

import com.bumptech.glide.util.LruCache;

import common.ScreenSizes;

import engine.Engine;
import app.belritec.PooledKey;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.Resource;

public final class BitmapLruPool extends LruCache<Object, Object> {
    // 0: resource cache that reports evictions to a listener, 1: pool of reusable items
    public final int kind;
    public Object target;

    public BitmapLruPool(long size) {
        super(size);
        this.kind = 0;
        // target starts null, so evicted resources are not recycled until it is assigned.
        this.target = null;
    }

    public BitmapLruPool(ScreenSizes sizes) {
        // Pool variant caps at 500 entries, since getSize returns 1 for every item in this mode.
        super(500L);
        this.kind = 1;
        this.target = sizes;
    }

    @Override
    public final int getSize(Object value) {
        switch (this.kind) {
            case 0:
                Resource resource = (Resource) value;
                // A null resource falls through to the final return and counts as 1.
                if (resource != null) {
                    return resource.getSize();
                }
                break;
            default:
                return 1;
        }
        return 1;
    }

    @Override
    public final void onItemEvicted(Object key, Object item) {
        Key cacheKey;
        Resource resource;
        PooledKey poolItem;
        switch (this.kind) {
            case 0:
                cacheKey = (Key) key;
                resource = (Resource) item;
                RemovalListener listener = (RemovalListener) this.target;
                if (listener == null || resource == null) {
                    return;
                }
                ((Engine) listener).recycler.recycle(resource, true);
                return;
            default:
                poolItem = (PooledKey) key;
                // Offering under the deque's own lock keeps the ArrayDeque, which is not
                // thread-safe, consistent for any other code that locks it too.
                ArrayDeque<PooledKey> arrayDeque = PooledKey.pool;
                synchronized (arrayDeque) {
                    arrayDeque.offer(poolItem);
                }
        }
    }
}
