// Stand-in for a Play-services internal provider interface.
package com.google.android.gms.internal.ads;

public interface Provider {
    Object get();
}
