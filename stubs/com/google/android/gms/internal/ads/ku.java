package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Stand-in for a Play-services ads ad object: a plain ad with no network that opens the clicked
 * URL in a browser.
 */
public final class ku implements mu {
    public final Context f;
    public final Settings g = new Settings();

    public ku(Context context) {
        this.f = context;
    }

    /** The ad's settings: y says whether the ad handles clicks itself. */
    public static final class Settings {
        public boolean y;
    }

    /** Handles a click on the URL; {@code source} says where the click came from. */
    public final void a(String url, Map<String, String> extras, int source) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            f.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
