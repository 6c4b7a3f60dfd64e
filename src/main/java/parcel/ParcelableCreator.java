/*
 * Rebuilds ParcelableStrings from a safe parcel: reads up to three string fields by id, skips
 * other fields and returns an instance built from the three values.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.calnoria.model.ParcelableStrings;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back the app's safe parcels; kind 1 is ParcelableStrings.
 */
public final class ParcelableCreator implements Parcelable.Creator<ParcelableStrings> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelableStrings createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] values = new String[3];
        while (parcel.dataPosition() < end) {
            int id = SafeParcelReader.readHeader(parcel);
            if (id >= 1 && id <= 3) {
                // Field ids 1 to 3 map to indices 0 to 2; a missing id leaves null, and a repeated
                // id keeps the last value.
                values[id - 1] = SafeParcelReader.createString(parcel);
            } else {
                SafeParcelReader.skipUnknownField(parcel);
            }
        }
        // Moves past the object's end so the next read starts after it.
        parcel.setDataPosition(end);
        return new ParcelableStrings(values[0], values[1], values[2]);
    }

    @Override
    public ParcelableStrings[] newArray(int size) {
        return new ParcelableStrings[size];
    }
}
