/*
 * Serves Android content URIs by kind. Kind 0 accepts any MediaStore URI and fetches the content
 * itself, and kind 1 accepts MediaStore URIs without a video path segment and fetches an image
 * thumbnail. Any other kind accepts video MediaStore URIs and fetches a video thumbnail. handles
 * defers to isSupported, and buildLoadData passes straight to createLoadData, which returns null
 * when the requested size or frame rules out a thumbnail.
 */
package app.belritec;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

public final class UriModelLoader implements ModelLoader {
    public final Context context;
    public final int kind;

    /**
     * Kinds 1 and 2 keep the application context; every other kind keeps the context exactly as
     * given.
     */
    public UriModelLoader(Context context, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                this.context = context;
            } else {
                this.context = context.getApplicationContext();
            }
        } else {
            this.context = context.getApplicationContext();
        }
    }

    public final boolean isSupported(Uri uri) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // A URI counts as video when any of its path segments equals exactly "video".
                boolean isVideo = MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
                return isVideo;
            }
            boolean isImage = MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
            return isImage;
        }
        return MediaStoreUtil.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        int kind = this.kind;
        Object uriModel = model;
        if (kind != 0) {
            if (kind != 1) {
                // All three branches call the same method, and the kind is only consulted again
                // inside createLoadData; a model that is not a Uri throws ClassCastException.
                return this.createLoadData((Uri) uriModel, width, height, options);
            }
            return this.createLoadData((Uri) uriModel, width, height, options);
        }
        return this.createLoadData((Uri) uriModel, width, height, options);
    }

    public final LoadData createLoadData(Uri uri, int width, int height, Options options) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // video thumbnails only for sizes up to 512x384 and no specific frame requested
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    Long frame = (Long) options.get(VideoDecoder.TARGET_FRAME);
                    // The frame option must be present and equal -1; if the option is missing, the
                    // result is also null.
                    if (frame != null && frame.longValue() == -1L) {
                        return new LoadData(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(this.context, uri));
                    }
                }
                return null;
            }
            // image thumbnails only for sizes up to 512x384
            if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                return new LoadData(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(this.context, uri));
            }
            // Either side equal to Integer.MIN_VALUE or beyond the 512x384 limit ends here, so
            // 600x300 yields null while 512x384 itself gets a fetcher.
            return null;
        }
        // Kind 0 applies no size check, so every call returns a fetcher for the full content.
        return new LoadData(new ObjectKey(uri), new UriFileFetcher(this.context, uri));
    }

    @Override
    public final boolean handles(Object model) {
        int kind = this.kind;
        Object uriModel = model;
        if (kind != 0) {
            if (kind != 1) {
                return this.isSupported((Uri) uriModel);
            }
            return this.isSupported((Uri) uriModel);
        }
        return this.isSupported((Uri) uriModel);
    }
}
