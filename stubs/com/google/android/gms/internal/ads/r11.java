package com.google.android.gms.internal.ads;

import android.os.IBinder;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the Play-services ads client of a bound remote service: its name, its logger,
 * the requests waiting on the service, and the binder it watches for death.
 */
public final class r11 {
    public final xv b;
    public final String c;
    public final ArrayList<k11> d = new ArrayList<>();
    public final Object f = new Object();
    public final AtomicReference<Object> i = new AtomicReference<>();
    public IBinder binder;
    public final l11 deathRecipient = new l11(this);

    public r11(String name) {
        this.c = name;
        this.b = new xv(name);
    }

    /** Forgets the dead service: stops watching its binder. */
    public final void c() {
        if (binder != null) {
            binder.unlinkToDeath(deathRecipient, 0);
            binder = null;
        }
    }
}
