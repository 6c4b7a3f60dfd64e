package com.google.android.gms.internal.ads;

import java.util.List;

/** Stand-in for the Play-services ads click settings: URL templates to open, and whether to. */
public final class ClickSettings {
    public List<String> urlTemplates;
    public boolean enabled;

    public ClickSettings(List<String> urlTemplates, boolean enabled) {
        this.urlTemplates = urlTemplates;
        this.enabled = enabled;
    }
}
