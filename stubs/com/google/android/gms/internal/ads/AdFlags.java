// Stand-in for the Play-services ads flag list, with only the flags the app reads.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdFlags {
    /** Answers the value-source signal with null, without reading the source. */
    public static final AdFlag SKIP_SIGNAL_SOURCE = new AdFlag("q2", Boolean.FALSE);
    /** Opens the launched intent in a new task with the custom-tabs opt-out. */
    public static final AdFlag CUSTOM_TABS_OPT_OUT = new AdFlag("W3", Boolean.FALSE);
    /** Adds the custom-tabs extras to the launched intent. */
    public static final AdFlag CUSTOM_TABS_EXTRAS = new AdFlag("V3", Boolean.FALSE);

    private AdFlags() {
    }

    /** Readies the flags for this context; the stand-in's flags keep their defaults. */
    public static void initialize(Context context) {
    }
}
