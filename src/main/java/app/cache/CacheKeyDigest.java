/*
 * Wraps a MessageDigest as a Glide Poolable so it can be kept in a FactoryPools pool; getVerifier
 * returns the one StateVerifier created with each instance.
 */
package app.cache;

import java.security.MessageDigest;

import com.bumptech.glide.util.pool.FactoryPools.Poolable;
import com.bumptech.glide.util.pool.StateVerifier;

public final class CacheKeyDigest implements Poolable {
    public final StateVerifier buffer = StateVerifier.newInstance();
    public final MessageDigest digest;

    public CacheKeyDigest(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final StateVerifier getVerifier() {
        return buffer;
    }
}
