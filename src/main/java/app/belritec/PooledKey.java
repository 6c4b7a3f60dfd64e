/*
 * Reusable lookup key that pairs a model object with a width and height and is drawn from a shared
 * static pool.
 */
package app.belritec;

import java.util.ArrayDeque;

public final class PooledKey {
    public static final ArrayDeque pool;
    public Object key;
    public int width;
    public int height;

    static {
        pool = new ArrayDeque(0);
    }

    public static PooledKey obtain(Object object) {
        ArrayDeque arrayDeque = pool;
        PooledKey pooledKey;
        // The deque is shared by all callers, so only the poll runs under its lock; allocation and
        // field setup happen outside it.
        synchronized (arrayDeque) {
            pooledKey = (PooledKey) arrayDeque.poll();
        }
        pooledKey = pooledKey != null ? pooledKey : new PooledKey();
        pooledKey.key = object;
        // A recycled instance may still carry an old size, so both dimensions are reset to 0.
        pooledKey.height = 0;
        pooledKey.width = 0;
        return pooledKey;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof PooledKey) {
            PooledKey other = (PooledKey) object;
            // key must be non-null here and in hashCode, or these calls throw
            // NullPointerException.
            return this.height == other.height && this.width == other.width && this.key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a key hash of 7, width 2 and height 3, the result is 7 + (2*31 + 3)*31 = 7 + 2015 =
        // 2022.
        return this.key.hashCode() + (this.width * 31 + this.height) * 31;
    }
}
