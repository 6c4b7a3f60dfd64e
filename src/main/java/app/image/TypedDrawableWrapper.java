/*
 * Lets Glide treat either a plain drawable or an animated FrameSequenceDrawable as one resource,
 * reporting its class, byte size, pre-draw preparation and release. For animated content,
 * getSize() and recycle() both go from the drawable's state to its FrameLoader and on to the
 * loader's FrameDecoder. They read and release the same buffers: recycle() returns them to Glide's
 * pools and nulls the loader's and decoder's references.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import k3.FrameDecoder;

import k3.BitmapProvider;

import w3.FrameLoader;
import w3.FrameSequenceDrawable;
import w3.FrameTarget;

// type 0 wraps a plain drawable, any other type wraps a FrameSequenceDrawable
public final class TypedDrawableWrapper extends DrawableWrapper {

    public final int type;

    public TypedDrawableWrapper(Drawable drawable, int i) {
        super(drawable);
        this.type = i;
    }

    @Override
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                // Reports the drawable's runtime class, for example BitmapDrawable, rather than
                // the base Drawable type.
                return drawable.getClass();
            default:
                return FrameSequenceDrawable.class;
        }
    }

    @Override
    public final int getSize() {
        switch (this.type) {
            case 0:
                // Counts 4 bytes per pixel, so a 100x50 drawable gives 20000. An intrinsic
                // dimension of 0 or -1 gives a zero or negative product, and Math.max keeps the
                // result at 1 or more.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
            default:
                FrameLoader loader = ((FrameSequenceDrawable) drawable).state.loader;
                FrameDecoder frameDecoder = (FrameDecoder) loader.decoder;
                int dataSize = frameDecoder.rawData.limit() + frameDecoder.pixelIndices.length;
                // Sums rawData's limit, one byte per pixel index, four bytes per scratch pixel and
                // the loader's first-frame size. For example, a limit of 10000, 2500 indices, 2500
                // scratch pixels and firstFrameSize 10000 give 10000 + 2500 + 10000 + 10000 =
                // 32500.
                return frameDecoder.scratchPixels.length * 4 + dataSize + loader.firstFrameSize;
        }
    }

    @Override
    public final void initialize() {
        switch (this.type) {
            // This switch tests for 1 rather than 0. Type 1 goes straight to the animated first
            // frame, and every other type goes through the instanceof checks below.
            case 1:
                ((FrameSequenceDrawable) drawable).state.loader.firstFrame.prepareToDraw();
                return;
            default:
                Bitmap frame;
                if (drawable instanceof BitmapDrawable) {
                    frame = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    if (!(drawable instanceof FrameSequenceDrawable)) {
                        // Other drawable types have no bitmap to prepare, so nothing is done.
                        return;
                    }
                    frame = ((FrameSequenceDrawable) drawable).state.loader.firstFrame;
                }
                // prepareToDraw lets the platform prepare the bitmap for drawing before it is
                // first displayed.
                frame.prepareToDraw();
                return;
        }
    }

    @Override
    public final void recycle() {
        switch (this.type) {
            case 0:
                // A plain drawable holds no pooled buffers, so there is nothing to release.
                break;
            default:
                FrameSequenceDrawable gifDrawable = (FrameSequenceDrawable) drawable;
                gifDrawable.stop();
                gifDrawable.recycled = true;
                FrameLoader gifFrameLoader = gifDrawable.state.loader;
                // Callbacks are removed first so no listener hears about frames while the loader
                // is being torn down.
                gifFrameLoader.callbacks.clear();
                Bitmap bitmap = gifFrameLoader.firstFrame;
                if (bitmap != null) {
                    // The first frame goes back to the recycler and is then nulled, so a second
                    // recycle() call finds null and does not return it twice.
                    gifFrameLoader.bitmapRecycler.put(bitmap);
                    gifFrameLoader.firstFrame = null;
                }
                gifFrameLoader.running = false;
                FrameTarget currentTarget = gifFrameLoader.currentTarget;
                RequestManager requests = gifFrameLoader.requests;
                // The current, next and pending targets are each cleared through the
                // RequestManager and then nulled, so a repeated call skips them.
                if (currentTarget != null) {
                    requests.clear(currentTarget);
                    gifFrameLoader.currentTarget = null;
                }
                FrameTarget target = gifFrameLoader.nextTarget;
                if (target != null) {
                    requests.clear(target);
                    gifFrameLoader.nextTarget = null;
                }
                target = gifFrameLoader.pendingTarget;
                if (target != null) {
                    requests.clear(target);
                    gifFrameLoader.pendingTarget = null;
                }
                FrameDecoder decoder = (FrameDecoder) gifFrameLoader.decoder;
                decoder.header = null;
                byte[] pixelIndices = decoder.pixelIndices;
                BitmapProvider bitmapProvider = decoder.bitmapProvider;
                // The index, scratch and block arrays are handed back only when both the array and
                // the provider's ArrayPool are non-null.
                if (pixelIndices != null) {
                    ArrayPool arrayPool = bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(pixelIndices);
                    }
                }
                int[] scratchPixels = decoder.scratchPixels;
                if (scratchPixels != null) {
                    ArrayPool arrayPool = bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(scratchPixels);
                    }
                }
                Bitmap previousFrame = decoder.previousFrame;
                if (previousFrame != null) {
                    // Unlike the arrays, previousFrame goes to the bitmap pool.
                    bitmapProvider.bitmapPool.put(previousFrame);
                }
                decoder.previousFrame = null;
                decoder.rawData = null;
                decoder.firstFrameTransparent = null;
                byte[] block = decoder.block;
                if (block != null) {
                    ArrayPool arrayPool = bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(block);
                    }
                }
                gifFrameLoader.cleared = true;
                return;
        }
    }
}
