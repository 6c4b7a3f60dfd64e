package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.AppOpenAdManager;
import views.ViewFinder;

/**
 * The app's broadcast receivers, one kind each. Kind 0: screen on and off, kept as the
 * phone-in-use flag that the alerts read. Kind 4: the app-open ad's load ended while onboarding
 * waits for it.
 */
public final class MultiReceiver extends BroadcastReceiver {
    public final int kind;

    public final Object owner;

    /**
     * Kind 0 reads no owner, so null is fine there; kind 4 needs one.
     */
    public MultiReceiver(int kind) {
        this(kind, null);
    }

    public MultiReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action reaching a kind 0 receiver leaves the flag as it was.
        if (kind == 0) {
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                ViewFinder.isPhoneInUse = true;
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                ViewFinder.isPhoneInUse = false;
            }
        } else if (kind == 4) {
            // The wait dialog goes on either end; only a loaded ad can show.
            AppOpenAdManager manager = (AppOpenAdManager) owner;
            manager.dismissAdDialog();
            if ("ad_loaded".equals(action)) {
                manager.showAdIfAvailable();
            }
        }
    }
}
