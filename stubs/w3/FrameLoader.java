// Stand-in for the image library's frame loader of an animated drawable: the decoder, the first
// frame, the pending frame targets and the pools that its frames go back to.
package w3;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.util.ArrayList;
import java.util.List;

public class FrameLoader {
    public final List callbacks = new ArrayList();
    public Object decoder;
    public RequestManager requests;
    public BitmapPool bitmapRecycler;
    public Bitmap firstFrame;
    public int firstFrameSize;
    public FrameTarget currentTarget;
    public FrameTarget nextTarget;
    public FrameTarget pendingTarget;
    public boolean running;
    public boolean cleared;
}
