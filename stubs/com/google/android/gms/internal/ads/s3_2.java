// Stand-in for the ads SDK's view of a byte array: the array, the offset and the limit.
package com.google.android.gms.internal.ads;

public final class s3_2 {
    public final byte[] a;
    public final int b;
    public final int c;

    public s3_2(byte[] array, int offset, int limit) {
        this.a = array;
        this.b = offset;
        this.c = limit;
    }
}
