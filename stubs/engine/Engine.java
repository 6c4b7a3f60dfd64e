// Stand-in for the image library's load engine: only its resource recycler, which the resource
// cache hands evicted resources to.
package engine;

import android.os.Handler;
import android.os.Looper;

import app.cache.RemovalListener;

import com.bumptech.glide.load.engine.Resource;

public class Engine implements RemovalListener {
    public final Recycler recycler = new Recycler();

    public static final class Recycler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        /** Recycles the resource now, or on the main thread's next turn when nextFrame is set. */
        public void recycle(Resource resource, boolean nextFrame) {
            if (nextFrame) {
                handler.post(resource::recycle);
            } else {
                resource.recycle();
            }
        }
    }
}
