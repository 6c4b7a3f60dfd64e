/*
 * Checks the two image adapters using hand-built objects with buffers of known sizes. The drawable
 * wrapper is checked for copying, size reporting, first-frame preparation and recycling, both for
 * a still BitmapDrawable and for an animated FrameSequenceDrawable. The decoder adapter is checked
 * for detecting animated headers and decoding a still PNG, fed either as a ByteBuffer or as an
 * InputStream. Fixed buffer sizes let each test state the exact byte counts expected back in the
 * Glide pools.
 */
package app.image;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import drawable.AnimatedImageDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import k3.BitmapProvider;
import k3.FrameDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import w3.FrameLoader;
import w3.FrameSequenceDrawable;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {

    static Bitmap bitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Fills the decoder and loader with arrays and bitmaps of chosen sizes, so that getSize and
     * the return of buffers to the pools on recycle can be checked with exact numbers.
     */
    static FrameSequenceDrawable animation(BitmapProvider provider) {
        FrameDecoder decoder = new FrameDecoder(provider);
        decoder.rawData = ByteBuffer.allocate(3000);
        decoder.pixelIndices = new byte[10000];
        decoder.scratchPixels = new int[10000];
        decoder.block = new byte[256];
        decoder.previousFrame = bitmap(10, 10);
        FrameLoader loader = new FrameLoader();
        loader.decoder = decoder;
        loader.bitmapRecycler = provider.bitmapPool;
        loader.firstFrame = bitmap(100, 100);
        loader.firstFrameSize = 40000;
        return new FrameSequenceDrawable(loader);
    }

    @Test
    public void drawableResourcesCopySizePrepareAndRecycle() {
        Bitmap picture = bitmap(100, 50);
        BitmapDrawable plain = new BitmapDrawable(Resources.getSystem(), picture);
        TypedDrawableWrapper still = new TypedDrawableWrapper(plain, 0);
        BitmapDrawable copy = (BitmapDrawable) still.get();
        assertNotSame(plain, copy);
        assertSame(picture, copy.getBitmap());
        // 100 × 50 pixels at 4 bytes each for ARGB_8888 gives 20000.
        assertEquals(20000, still.getSize());

        LruBitmapPool bitmaps = new LruBitmapPool(1 << 20);
        LruArrayPool arrays = new LruArrayPool();
        FrameSequenceDrawable moving = animation(new BitmapProvider(bitmaps, arrays));
        TypedDrawableWrapper animated = new TypedDrawableWrapper(moving, 1);
        // Type 1 returns the animated drawable itself, while type 0 returns a fresh BitmapDrawable
        // that shares the same bitmap.
        assertSame(moving, animated.get());
        assertEquals(FrameSequenceDrawable.class, animated.getResourceClass());
        // The expected 93000 matches 40000 first-frame bytes + 3000 raw bytes + 10000 index bytes
        // + 10000 ints × 4.
        assertEquals(93000, animated.getSize());

        FrameLoader loader = moving.state.loader;
        FrameDecoder decoder = (FrameDecoder) loader.decoder;
        // preparing reaches the first frame, for plain drawables only when it is a bitmap's
        Bitmap first = loader.firstFrame;
        loader.firstFrame = null;
        // Both animated wrapper types reach the first frame during initialize and throw when it is
        // null. A ColorDrawable under type 0 does not throw.
        assertThrows(NullPointerException.class, animated::initialize);
        assertThrows(NullPointerException.class, new TypedDrawableWrapper(moving, 2)::initialize);
        new TypedDrawableWrapper(new ColorDrawable(), 0).initialize();
        loader.firstFrame = first;

        byte[] indices = decoder.pixelIndices;
        int[] scratch = decoder.scratchPixels;
        moving.start();
        // Recycling is expected to stop the running drawable, mark it recycled, clear the loader
        // and drop its frame and decoder buffers.
        animated.recycle();
        assertTrue(moving.recycled && loader.cleared && !moving.isRunning());
        assertNull(loader.firstFrame);
        assertNull(decoder.rawData);
        assertNull(decoder.previousFrame);
        // Both bitmaps go back to the bitmap pool: (10000 + 100) pixels × 4 bytes = 40400 bytes.
        assertEquals((100 * 100 + 10 * 10) * 4, bitmaps.getCurrentSize());
        // The same array instances must come back from the array pool when asked for by exact
        // length and type.
        assertSame(indices, arrays.getExact(10000, byte[].class));
        assertSame(scratch, arrays.getExact(10000, int[].class));
    }

    static final byte[] ANIMATED_WEBP = {'R', 'I', 'F', 'F', 30, 0, 0, 0, 'W', 'E', 'B', 'P',
            'V', 'P', '8', 'X', 10, 0, 0, 0, 0x02, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    static final byte[] ANIMATED_AVIF = {0, 0, 0, 32, 'f', 't', 'y', 'p', 'a', 'v', 'i', 's',
            0, 0, 0, 0, 'a', 'v', 'i', 's', 'm', 'i', 'f', '1', 0, 0, 0, 0, 0, 0, 0, 0};

    @Test
    public void decoderAdapterSpotsAnimationAndDecodesBothKinds() throws Exception {
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        AnimatedImageDecoder decoder = new AnimatedImageDecoder(parsers, new LruArrayPool());
        // Type 0 reads ByteBuffer input and type 1 reads InputStream input, and both share one
        // decoder.
        ImageDecoderAdapter buffers = new ImageDecoderAdapter(decoder, 0);
        ImageDecoderAdapter streams = new ImageDecoderAdapter(decoder, 1);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap(8, 6).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] still = png.toByteArray();
        Options options = new Options();
        for (byte[] data : new byte[][] {ANIMATED_WEBP, ANIMATED_AVIF}) {
            // Both byte headers must be accepted by each adapter, while an ordinary still PNG must
            // be refused.
            assertTrue(buffers.handles(ByteBuffer.wrap(data), options));
            assertTrue(streams.handles(new ByteArrayInputStream(data), options));
        }
        assertFalse(buffers.handles(ByteBuffer.wrap(still), options));
        assertFalse(streams.handles(new ByteArrayInputStream(still), options));

        Resource fromBuffer = buffers.decode(ByteBuffer.wrap(still), 8, 6, options);
        // A still PNG is still decoded when asked, and both input kinds must yield a drawable of
        // the PNG's 8 × 6 size.
        Resource fromStream = streams.decode(new ByteArrayInputStream(still), 8, 6, options);
        for (Resource resource : new Resource[] {fromBuffer, fromStream}) {
            Drawable image = (Drawable) resource.get();
            assertEquals(8, image.getIntrinsicWidth());
            assertEquals(6, image.getIntrinsicHeight());
        }
    }
}
