/*
 * Checks several ads-runtime pieces in isolation. A dead-binder callback must fail every pending
 * request. A proxy must write a custom-click call to a remote binder. A message builder must start
 * from the default message. TypedSignalSource maps each type to a code and builds a signal future
 * from the value it was given. One test turns a flag on in the shared AdsClient singleton and
 * clears it afterwards, so later tests do not see it.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.util.DefaultClock;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsBinderAndSignalsTest {

    @Test
    public void deadBinderFailsEveryPendingRequestOnce() throws Exception {
        RemoteServiceClient client = new RemoteServiceClient("svc");
        PendingRequest first = new PendingRequest(SettableFuture.create());
        PendingRequest second = new PendingRequest(SettableFuture.create());
        client.pendingRequests.add(first);
        client.pendingRequests.add(second);
        // The death callback must fail each queued future with a RemoteException that names the
        // service, then empty the queue.
        new BinderDeathRecipient(client).binderDied();
        for (PendingRequest request : new PendingRequest[] {first, second}) {
            try {
                request.completion.get();
                fail();
            } catch (ExecutionException e) {
                assertTrue(e.getCause() instanceof RemoteException);
                assertEquals("svc : Binder has died.", e.getCause().getMessage());
            }
        }
        assertTrue(client.pendingRequests.isEmpty());
        long reports = ShadowLog.getLogsForTag("svc").stream()
                .filter(log -> log.msg.equals("svc : Binder has died.")).count();
        // The death is logged once under the client's tag, however many requests were pending.
        assertEquals(1, reports);
    }

    @Test
    public void customClickListenerWritesDescriptorComponentAndValueAsCallOne() {
        IBinder componentBinder = new Binder();
        String[] seen = new String[1];
        int[] code = new int[1];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                code[0] = c;
                // Throws unless the proxy wrote the listener's interface token first, and then
                // checks that the component binder and the asset string follow in that order.
                data.enforceInterface("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
                assertSame(componentBinder, data.readStrongBinder());
                seen[0] = data.readString();
                reply.writeNoException();
                return true;
            }
        };
        new CustomClickListenerProxy(remote).onCustomClick(() -> componentBinder, "asset");
        // The call must go out as transaction code 1.
        assertEquals(1, code[0]);
        assertEquals("asset", seen[0]);
    }

    @Test
    public void builderStartsFromTheDefaultMessage() {
        assertSame(AdsMessage.getDefaultInstance(), new AdsMessageBuilder().defaultInstance);
    }

    @Test
    public void signalCodesAndFutures() throws Exception {
        int[] codes = {4, 10, 21, 23, 31};
        for (int type = 0; type < codes.length; type++) {
            // code() depends only on the type, so the other constructor arguments can be null:
            // types 0 to 4 give 4, 10, 21, 23 and 31.
            assertEquals(codes[type], new TypedSignalSource(null, type, null).code());
        }
        StringSignal signal = new StringSignal("s");
        long before = System.currentTimeMillis();
        TimestampedSignal stamped = (TimestampedSignal) new TypedSignalSource(DefaultClock.getInstance(), 0, signal).signal().get();
        assertSame(signal, stamped.signal);
        // Type 0 wraps the given signal together with the clock's current time, which cannot be
        // earlier than the time read before the call.
        assertTrue(stamped.timeMillis >= before);

        ValueSource source = () -> Futures.immediateFuture("answer");
        assertEquals("answer", new TypedSignalSource(MoreExecutors.directExecutor(), 1, source).signal().get());
        AdsClient.instance.flags.values.put(AdFlags.SKIP_SIGNAL_SOURCE, true);
        try {
            // While SKIP_SIGNAL_SOURCE is set, type 1 completes with null instead of calling the
            // value source.
            assertNull(new TypedSignalSource(MoreExecutors.directExecutor(), 1, source).signal().get());
        } finally {
            // Cleared in finally because the flag map lives in a shared singleton that other tests
            // read.
            AdsClient.instance.flags.values.clear();
        }

        ListeningExecutorService executor = MoreExecutors.newDirectExecutorService();
        assertEquals("value", new TypedSignalSource(executor, 2, "value").signal().get());
        assertEquals("value", new TypedSignalSource(executor, 3, "value").signal().get());

        // Type 7 combines its first and third constructor arguments into a pair of strings.
        StringPairSignal pair = (StringPairSignal) new TypedSignalSource("a", 7, "b").signal().get();
        assertEquals("a", pair.first);
        assertEquals("b", pair.second);
    }
}
