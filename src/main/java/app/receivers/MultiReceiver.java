package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import views.ViewFinder;

/**
 * The app's broadcast receivers, one kind each. Kind 0: screen on and off, kept as the
 * phone-in-use flag that the alerts read.
 */
public final class MultiReceiver extends BroadcastReceiver {
    public final int kind;

    public MultiReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 0) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                ViewFinder.isInCall = true;
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                ViewFinder.isInCall = false;
            }
        }
    }
}
