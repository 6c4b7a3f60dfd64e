package com.google.android.gms.internal.measurement;

/** Stand-in for a Play-services measurement helper, with only the members the app calls. */
public final class e2_2 {
    private e2_2() {
    }

    /** Takes the death callback an ads client holds; the stand-in keeps none, so it is dropped. */
    public static void s(Object callback) {
    }
}
