// Stand-in for the ads SDK's launcher intent data: a prebuilt intent, or the URL, type, package,
// component ("package/class") and flags to build one, and whether to open the URL directly.
package com.google.android.gms.internal.ads;

import android.content.Intent;

public final class AdLauncherIntentInfo {
    public Intent intent;
    public boolean openUrlDirectly;
    public String url;
    public String mimeType;
    public String packageName;
    public String componentName;
    public String intentFlags;
}
