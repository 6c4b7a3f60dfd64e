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
public final class PlainAdObject implements AdObject {
    public final Context context;
    public final Settings settings = new Settings();

    public PlainAdObject(Context context) {
        this.context = context;
    }

    /** The ad's settings: whether the ad handles clicks itself. */
    public static final class Settings {
        public boolean handlesClicks;
    }

    /** Handles a click on the URL; {@code source} says where the click came from. */
    public final void handleClick(String url, Map<String, String> extras, int source) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
