package app.transform;

import com.bumptech.glide.f_2;

import java.security.MessageDigest;

import engine.LoadedResource;

import load.ResourceTransformation;

/** Transformation that hands every resource back unchanged. */
public final class NoOpTransformation implements ResourceTransformation {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final NoOpTransformation INSTANCE = new NoOpTransformation();

    @Override
    public final LoadedResource transform(f_2 context, LoadedResource resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Adds no bytes to the digest, so this transformation contributes nothing to the cache key.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
