package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/**
 * Stand-in for the Play-services safe-parcel writer. An object is its marker and its size, then
 * its fields; a field is its id and its size, then its value. SafeParcelReader reads it back.
 */
public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    /** Writes the object's marker and room for its size; returns where its fields start. */
    public static int beginObjectHeader(Parcel parcel, int marker) {
        parcel.writeInt(marker);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the object's size now that its fields are written. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        writeSize(parcel, start);
    }

    /** Writes a string field. */
    public static void writeString(Parcel parcel, int id, String value) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        parcel.writeString(value);
        writeSize(parcel, start);
    }

    private static void writeSize(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
