// Stand-in for the image library's video-decoder initializer, which sets a media file as the
// source of a MediaMetadataRetriever or a MediaExtractor (not public in the served version).
package x3;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface a_2 {
    void f(MediaMetadataRetriever retriever, Object data);

    void i(MediaExtractor extractor, Object data) throws IOException;
}
