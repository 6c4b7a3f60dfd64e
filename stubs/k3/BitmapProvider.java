// Stand-in for the image library's provider of a frame decoder's pools: the bitmap pool and, when
// there is one, the array pool.
package k3;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapProvider {
    public final BitmapPool bitmapPool;
    public final ArrayPool arrayPool;

    public BitmapProvider(BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }
}
