/*
 * Tests the key pool and the LRU caches. PooledKey equality is checked on model, width and height,
 * and an evicted key is expected back in the static pool, reset for reuse. BitmapLruPool is
 * checked as a size-limited resource cache that recycles evicted entries on the main looper only
 * while a target is set. MemorySizeCalculator is expected to give a memory factor of 1 normally
 * and 0 on low-RAM devices.
 */
package app.cache;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.belritec.PooledKey;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.signature.ObjectKey;

import common.ScreenSizes;
import engine.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    /**
     * Takes a key from the pool and sets its size fields directly.
     */
    static PooledKey key(Object model, int width, int height) {
        PooledKey key = PooledKey.obtain(model);
        key.width = width;
        key.height = height;
        return key;
    }

    static final class Counted implements Resource<Object> {
        final int size;
        int recycled;
        Counted(int size) { this.size = size; }
        @Override public Class<Object> getResourceClass() { return Object.class; }
        @Override public Object get() { return this; }
        @Override public int getSize() { return size; }
        @Override public void recycle() { recycled++; }
    }

    @Test
    public void pooledKeysMatchOnModelAndSizeAndReturnToThePoolWhenEvicted() {
        // The pool is static, so it is cleared to keep earlier tests' keys out of it.
        PooledKey.pool.clear();
        PooledKey a = key("m", 2, 3);
        assertEquals(a, key("m", 2, 3));
        assertEquals("m".hashCode() + 2015, a.hashCode());
        // The same sizes swapped, 3x2 instead of 2x3, must not match.
        assertNotEquals(a, key("m", 3, 2));
        assertNotEquals(a, key("n", 2, 3));

        // After 500 more one-pixel entries the first key is evicted and put back in the pool, so
        // obtain hands out that same object with the new model and zero sizes.
        BitmapLruPool lru = new BitmapLruPool(new ScreenSizes(9, null));
        PooledKey first = key("first", 1, 1);
        lru.put(first, "a");
        for (int i = 0; i < 500; i++) {
            lru.put(key(i, 1, 1), "b");
        }
        assertFalse(lru.contains(first));
        PooledKey reused = PooledKey.obtain("again");
        assertSame(first, reused);
        assertEquals("again", reused.key);
        assertEquals(0, reused.width + reused.height);
    }

    @Test
    public void resourceCacheSizesAndRecyclesEvictedResources() {
        // Capacity 10 fits only one entry of size 6, so adding b evicts a and leaves a current
        // size of 6.
        BitmapLruPool cache = new BitmapLruPool(10);
        // An entry with no resource counts as size 1.
        assertEquals(1, cache.getSize(null));
        Counted a = new Counted(6), b = new Counted(6);
        cache.target = new Engine();
        cache.put(new ObjectKey("a"), a);
        cache.put(new ObjectKey("b"), b);
        assertFalse(cache.contains(new ObjectKey("a")));
        assertEquals(6, cache.getCurrentSize());
        shadowOf(Looper.getMainLooper()).idle();
        // With a target set, the evicted resource is recycled by a posted main-looper task, so
        // a.recycled is 1 only after idle.
        assertEquals(1, a.recycled);
        assertEquals(0, b.recycled);

        // With the target cleared, evicting b leaves it unrecycled.
        cache.target = null;
        cache.put(new ObjectKey("c"), new Counted(6));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, b.recycled);
    }

    @Test
    public void lowRamDevicesGetNoMemoryFactor() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals(1f, new MemorySizeCalculator(context).memoryFactor, 0f);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
        assertEquals(0f, new MemorySizeCalculator(context).memoryFactor, 0f);
    }
}
