// Stand-in for the image library's view of a byte buffer's backing array (ByteBufferUtil.SafeArray,
// not public in Glide): the array, the offset and the limit.
package com.bumptech.glide.util;

public final class SafeArray {
    public final byte[] data;
    public final int offset;
    public final int limit;

    public SafeArray(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
