// Stand-in for Play services' object wrapper (not served here): hands an object to the ads SDK.
package com.google.android.gms.internal.ads;

public final class ObjectHandle {
    private final Object value;

    public ObjectHandle(Object value) {
        this.value = value;
    }

    public Object unwrap() {
        return value;
    }
}
