// Stand-in for the image library's animated-image decoder: the header parsers and array pool that
// sniff a source's type, and the decode of an ImageDecoder source to a drawable resource.
package drawable;

import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;

import app.image.TypedDrawableWrapper;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

import java.io.IOException;
import java.util.List;

public final class AnimatedImageDecoder {
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool arrayPool;

    public AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    /** Decodes the source at the requested size into a resource that owns no pooled memory. */
    public static Resource decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        return new TypedDrawableWrapper(drawable, 0);
    }
}
