package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class ll extends qd implements ml {

    public ll(IBinder iBinder) {
        // The interface descriptor is written into every parcel, so it must match the receiving
        // side.
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener", 0);
    }

    @Override
    public final void b1(el component, String value) {
        Parcel parcel = a0();
        // The argument order, component then value, has to match what the receiving side reads.
        sd.e(parcel, component);
        parcel.writeString(value);
        r3(parcel, 1);
    }
}
