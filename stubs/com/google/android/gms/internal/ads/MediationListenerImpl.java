// Stand-in for Google Mobile Ads' mediation listener (the ads SDK is not served here): forwards to
// the remote listener it holds.
package com.google.android.gms.internal.ads;

public class MediationListenerImpl implements MediationEventListener {
    public final Object remoteListener;

    public MediationListenerImpl(RemoteMediationListener remoteListener) {
        this.remoteListener = remoteListener;
    }
}
