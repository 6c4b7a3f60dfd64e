package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/** Stand-in for the Play-services safe-parcel reader: reads what SafeParcelWriter wrote. */
public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    /** Reads the object's marker and size; returns where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        parcel.readInt();
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }

    /** Reads a field's id; its size and value follow. */
    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static String createString(Parcel parcel) {
        parcel.readInt();
        return parcel.readString();
    }

    public static void skipUnknownField(Parcel parcel) {
        int size = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }
}
