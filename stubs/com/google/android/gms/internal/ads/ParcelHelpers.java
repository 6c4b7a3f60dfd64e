package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

/** Stand-in for the Play-services ads parcel helpers. */
public final class ParcelHelpers {
    private ParcelHelpers() {
    }

    /** Writes the interface's binder, or null for none. */
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
