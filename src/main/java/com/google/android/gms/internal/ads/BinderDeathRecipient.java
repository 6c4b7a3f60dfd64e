/*
 * When the remote binder dies, logs it, fails each pending request's future with a RemoteException
 * naming the client, empties the pending list and, under the client's lock, unlinks the binder.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.common.util.concurrent.SettableFuture;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {

    public final RemoteServiceClient client;

    public BinderDeathRecipient(RemoteServiceClient client) {
        this.client = client;
    }

    @Override
    public final void binderDied() {
        Object[] args = new Object[1];
        RemoteServiceClient client = this.client;
        client.logger.info("reportBinderDeath");
        com.google.android.gms.internal.measurement.e2_2.s(client.deathCallback.get());
        TaggedLogger logger = client.logger;
        args[0] = client.name;
        logger.info("%s : Binder has died.", args);
        // Fail every pending request with the binder death
        for (PendingRequest request : client.pendingRequests) {
            String name = String.valueOf(client.name);
            RemoteException exception = new RemoteException(name.concat(" : Binder has died."));
            SettableFuture<Object> completionSource = request.completion;
            // Requests without a completion future are skipped; the rest complete exceptionally,
            // so their waiting callers get the failure.
            if (completionSource != null) {
                completionSource.setException(exception);
            }
        }
        // Cleared only after every request has been failed, so the list is not changed while the
        // loop iterates it.
        client.pendingRequests.clear();
        synchronized (client.lock) {
            client.unlinkBinder();
        }
    }
}
