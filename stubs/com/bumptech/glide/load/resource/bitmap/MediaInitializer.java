// Stand-in for the image library's video-decoder initializer (VideoDecoder.MediaInitializer, not
// public in the served version), which sets a media file as the source of a
// MediaMetadataRetriever or a MediaExtractor.
package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaInitializer {
    void initializeRetriever(MediaMetadataRetriever retriever, Object data);

    void initializeExtractor(MediaExtractor extractor, Object data) throws IOException;
}
