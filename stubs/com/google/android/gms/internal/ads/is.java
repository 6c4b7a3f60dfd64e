package com.google.android.gms.internal.ads;

import java.util.List;

/** Stand-in for the Play-services ads click settings: URL templates to open, and whether to. */
public final class is {
    public List<String> u;
    public boolean t;

    public is(List<String> urlTemplates, boolean enabled) {
        this.u = urlTemplates;
        this.t = enabled;
    }
}
