package com.google.android.gms.internal.ads;

public final class ll1 extends wh1 {

    public ll1() {
        // Each instance starts from nl1.z(), passed to the superclass.
        super(nl1.z());
    }
}
