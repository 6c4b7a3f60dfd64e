package com.google.android.gms.internal.ads;

import android.os.IBinder;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the Play-services ads client of a bound remote service: its name, its logger,
 * the requests waiting on the service, and the binder it watches for death.
 */
public final class RemoteServiceClient {
    public final TaggedLogger logger;
    public final String name;
    public final ArrayList<PendingRequest> pendingRequests = new ArrayList<>();
    public final Object lock = new Object();
    public final AtomicReference<Object> deathCallback = new AtomicReference<>();
    public IBinder binder;
    public final BinderDeathRecipient deathRecipient = new BinderDeathRecipient(this);

    public RemoteServiceClient(String name) {
        this.name = name;
        this.logger = new TaggedLogger(name);
    }

    /** Forgets the dead service: stops watching its binder. */
    public final void unlinkBinder() {
        if (binder != null) {
            binder.unlinkToDeath(deathRecipient, 0);
            binder = null;
        }
    }
}
