// Stand-in for the image library's frame decoder: the raw data and the buffers that hold decoded
// frames, and the provider of the pools they came from.
package k3;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifHeader;

import java.nio.ByteBuffer;

public class FrameDecoder {
    public final BitmapProvider bitmapProvider;
    public GifHeader header;
    public ByteBuffer rawData;
    public byte[] block;
    public byte[] pixelIndices;
    public int[] scratchPixels;
    public Bitmap previousFrame;
    public Boolean firstFrameTransparent;

    public FrameDecoder(BitmapProvider bitmapProvider) {
        this.bitmapProvider = bitmapProvider;
    }
}
