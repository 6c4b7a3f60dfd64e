// Stand-in for the ads SDK's intent helpers: start an intent, open a URL, add the custom-tabs
// extras.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class AdIntentHelper {
    /** Status of a URL that was opened. */
    public static final int OPENED = 5;

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static int openUrl(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return OPENED;
    }

    public static void addCustomTabsExtras(Context context, Intent intent) {
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
    }
}
