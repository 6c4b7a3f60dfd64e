package app.cache;

import java.security.MessageDigest;

import digest.Buffer;
import digest.Digestible;

/**
 * Digestible wrapper pairing a message digest with its own buffer; the buffer is created once per
 * instance and reused.
 */
public final class CacheKeyDigest implements Digestible {
    public final Buffer buffer = new Buffer();
    public final MessageDigest digest;

    public CacheKeyDigest(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final Buffer getBuffer() {
        return buffer;
    }
}
