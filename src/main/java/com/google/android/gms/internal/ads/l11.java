package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;

public final class l11 implements IBinder.DeathRecipient {

    public final r11 a;

    public l11(r11 a) {
        this.a = a;
    }

    @Override
    public final void binderDied() {
        // Called on a binder thread when the remote process dies.
        Object[] args = new Object[1];
        r11 client = this.a;
        client.b.c("reportBinderDeath");
        com.google.android.gms.internal.measurement.e2_2.s(client.i.get());
        xv logger = client.b;
        args[0] = client.c;
        logger.c("%s : Binder has died.", args);
        // Fail every pending request with the binder death
        for (k11 request : (ArrayList<k11>) client.d) {
            String name = String.valueOf(client.c);
            RemoteException exception = new RemoteException(name.concat(" : Binder has died."));
            SettableFuture<Object> completionSource = request.t;
            if (completionSource != null) {
                completionSource.setException(exception);
            }
        }
        // Clearing the list stops any request from being failed twice.
        client.d.clear();
        synchronized (client.f) {
            client.c();
        }
    }
}
