// Stand-in for the ads SDK's listener of an intent launch's outcome.
package com.google.android.gms.internal.ads;

public interface IntentLaunchListener {
    /** The status of opening a URL directly (5 when it opened). */
    void onOpenUrlStatus(int status);

    /** Whether the intent was started. */
    void onIntentStarted(boolean started);
}
