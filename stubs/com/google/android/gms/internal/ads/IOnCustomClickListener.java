package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Play-services ads custom-click listener interface. */
public interface IOnCustomClickListener extends IInterface {
    void onCustomClick(IAdComponent component, String value) throws RemoteException;
}
