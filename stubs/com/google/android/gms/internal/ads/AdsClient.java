package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Play-services ads client singleton, with only its flag values. */
public final class AdsClient {
    public static final AdsClient instance = new AdsClient();
    public final Flags flags = new Flags();

    /** The flags' values: each flag's default unless one was set. */
    public static final class Flags {
        public final Map<AdFlag, Object> values = new HashMap<>();

        public final Object get(AdFlag flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }
    }
}
