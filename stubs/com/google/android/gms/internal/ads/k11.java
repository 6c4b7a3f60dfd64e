package com.google.android.gms.internal.ads;

/** Stand-in for a Play-services ads request waiting on a remote service, with its completion. */
public final class k11 {
    public final n7.i_2 t;

    public k11(n7.i_2 completion) {
        this.t = completion;
    }
}
