// Stand-in for a Play-services internal provider interface: hands out the shared handler.
package com.google.android.gms.internal.ads;

public interface HandlerProvider {
    Object getHandler();
}
