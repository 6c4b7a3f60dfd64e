package app.image;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.google.android.gms.internal.measurement.n4_2;

import e4.StreamBuffers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import l3.DecodeOptions;
import l3.SourceDecoder;

import n3.ResourceHolder;

import o3.ArrayRecycler;

// kind 0 decodes from a ByteBuffer, any other kind from an InputStream
public final class ImageDecoderAdapter implements SourceDecoder {

    public final int kind;
    public final n4_2 decoder;

    /**
     * kind fixes the data type both methods expect: 0 casts data to ByteBuffer, any other value
     * casts it to InputStream. A mismatched pair throws ClassCastException.
     */
    public ImageDecoderAdapter(n4_2 decoder, int i) {
        this.kind = i;
        this.decoder = decoder;
    }

    @Override
    public boolean isAnimated(Object data, DecodeOptions options) throws IOException {
        boolean z = false;
        int i = this.kind;
        n4_2 provider = this.decoder;
        switch (i) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) data;


                List parsers = (List) provider.u;
                ImageHeaderParser$ImageType _imageType = y6.a_2.s(parsers, byteBuffer);
                // Animated WebP is reported on every API level, but animated AVIF only on API 31
                // and up. Below 31 an animated AVIF returns false.
                if (_imageType == ImageHeaderParser$ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && _imageType == ImageHeaderParser$ImageType.ANIMATED_AVIF)) {
                    z = true;
                }
                return z;

            default:
                InputStream inputStream = (InputStream) data;


                List streamParsers = (List) provider.u;
                ArrayRecycler arrayRecycler = (ArrayRecycler) provider.v;
                ImageHeaderParser$ImageType _imageType2 = y6.a_2.t(arrayRecycler, inputStream, streamParsers);
                if (_imageType2 == ImageHeaderParser$ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && _imageType2 == ImageHeaderParser$ImageType.ANIMATED_AVIF)) {
                    z = true;
                }
                return z;
        }
    }

    @Override
    public ResourceHolder decode(Object data, int width, int height, DecodeOptions options) throws IOException {
        switch (this.kind) {
            case 0:
                ImageDecoder.Source createSource = ImageDecoder.createSource((ByteBuffer) data);

                // w is called statically, so this getClass() only fails with NullPointerException
                // when decoder is null.
                this.decoder.getClass();
                return n4_2.w(createSource, width, height, options);
            default:
                // The source is built from a buffer, so the whole stream is read into memory
                // before decoding.
                ImageDecoder.Source createSource2 = ImageDecoder.createSource(StreamBuffers.toByteBuffer((InputStream) data));

                this.decoder.getClass();
                return n4_2.w(createSource2, width, height, options);
        }
    }

}
