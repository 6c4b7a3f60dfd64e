// Stand-in for the Play-services ads flag list, with only the flags the app reads.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ki {
    public static final fi q2 = new fi("q2", Boolean.FALSE);
    /** Opens the launched intent in a new task with the custom-tabs opt-out. */
    public static final fi W3 = new fi("W3", Boolean.FALSE);
    /** Adds the custom-tabs extras to the launched intent. */
    public static final fi V3 = new fi("V3", Boolean.FALSE);

    private ki() {
    }

    /** Readies the flags for this context; the stand-in's flags keep their defaults. */
    public static void a(Context context) {
    }
}
