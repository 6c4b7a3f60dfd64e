/*
 * Client-side Binder proxy for a remote custom-click listener: onCustomClick packs the component
 * interface and the string into a call parcel, in that order, and sends it as transaction 1.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class CustomClickListenerProxy extends BaseBinderProxy implements IOnCustomClickListener {

    public CustomClickListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener", 0);
    }

    @Override
    public final void onCustomClick(IAdComponent component, String value) {
        Parcel parcel = obtainCallParcel();
        ParcelHelpers.writeInterface(parcel, component);
        parcel.writeString(value);
        transact(parcel, 1);
    }
}
