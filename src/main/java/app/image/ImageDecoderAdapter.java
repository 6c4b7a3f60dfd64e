/*
 * Accepts only animated WebP, and animated AVIF when SDK_INT is 31 or higher, and decodes it into
 * a Glide resource through the platform ImageDecoder. handles() reads the image header with the
 * decoder's parsers. decode() builds an ImageDecoder.Source and passes it to the static
 * AnimatedImageDecoder.decode. Both methods cast the incoming data according to kind, so the data
 * must match that kind or a ClassCastException is thrown.
 */
package app.image;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import e4.StreamBuffers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import drawable.AnimatedImageDecoder;

// kind 0 decodes from a ByteBuffer, any other kind from an InputStream
public final class ImageDecoderAdapter implements ResourceDecoder {

    /**
     * Both handles() and decode() switch on this value and cast the data without checking it.
     */
    public final int kind;
    public final AnimatedImageDecoder decoder;

    public ImageDecoderAdapter(AnimatedImageDecoder decoder, int kind) {
        this.kind = kind;
        this.decoder = decoder;
    }

    @Override
    public boolean handles(Object data, Options options) throws IOException {
        boolean isAnimated = false;
        int kind = this.kind;
        AnimatedImageDecoder decoder = this.decoder;
        switch (kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) data;


                List parsers = decoder.parsers;
                ImageType imageType = ImageHeaderParserUtils.getType(parsers, byteBuffer);
                // Any other type, such as a still WebP, returns false so a different decoder can
                // take the data. Animated AVIF counts only when SDK_INT is 31 or higher.
                if (imageType == ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType == ImageType.ANIMATED_AVIF)) {
                    isAnimated = true;
                }
                return isAnimated;

            default:
                InputStream inputStream = (InputStream) data;


                List streamParsers = decoder.parsers;
                ArrayPool arrayPool = decoder.arrayPool;
                // Reading the header from a stream needs the ArrayPool for its temporary buffers,
                // which the ByteBuffer variant does not take.
                ImageType streamImageType = ImageHeaderParserUtils.getType(streamParsers, inputStream, arrayPool);
                if (streamImageType == ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && streamImageType == ImageType.ANIMATED_AVIF)) {
                    isAnimated = true;
                }
                return isAnimated;
        }
    }

    @Override
    public Resource decode(Object data, int width, int height, Options options) throws IOException {
        switch (this.kind) {
            case 0:
                ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) data);

                // decode is called statically, so this getClass() only fails with NullPointerException
                // when decoder is null.
                this.decoder.getClass();
                return AnimatedImageDecoder.decode(source, width, height, options);
            default:
                // StreamBuffers.toByteBuffer turns the stream into a ByteBuffer first, so both
                // branches give ImageDecoder the same kind of source.
                ImageDecoder.Source streamSource = ImageDecoder.createSource(StreamBuffers.toByteBuffer((InputStream) data));

                this.decoder.getClass();
                return AnimatedImageDecoder.decode(streamSource, width, height, options);
        }
    }

}
