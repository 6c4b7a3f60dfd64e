package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.RequiresApi;

/**
 * Registers a receiver for the app's own broadcasts, not exported to other apps (API 33+).
 */
public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    /**
     * RECEIVER_NOT_EXPORTED exists only from API 33, so callers must check the version first.
     */
    @RequiresApi(33)
    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Returns the first sticky Intent matching the filter, or null.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
