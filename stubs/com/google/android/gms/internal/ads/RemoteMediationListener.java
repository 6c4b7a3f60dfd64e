// Stand-in for Google Mobile Ads' remote mediation listener (the ads SDK is not served here).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface RemoteMediationListener {
    void onAdOpened() throws RemoteException;

    void onAdClosed() throws RemoteException;
}
