/*
 * Carries three strings through a Parcel in the Play services safe-parcel format. writeToParcel
 * writes them as fields 1, 2 and 3 inside an object header, and CREATOR supplies the reading side.
 */
package app.calnoria.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.ParcelableCreator;

public final class ParcelableStrings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableStrings> CREATOR = new ParcelableCreator(1);
    public final String value1;
    public final String value2;
    public final String value3;

    public ParcelableStrings(String value1, String value2, String value3) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header's position, which finishObjectHeader needs in order
        // to fill in the object's total length once the fields are written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field IDs 1 to 3 must match the IDs the reading side expects for each string.
        SafeParcelWriter.writeString(parcel, 1, this.value1);
        SafeParcelWriter.writeString(parcel, 2, this.value2);
        SafeParcelWriter.writeString(parcel, 3, this.value3);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
