/*
 * Decides whether an ad click is handled, and routes it either to the ad object or to configured
 * URL templates. A click counts as active when the ad object's settings say it handles clicks or
 * the click settings are enabled. handleClick and isBlocked both compute this same condition. When
 * an ad object is present it takes precedence, and the templates are used only without one.
 */
package ads.navigation;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.AdObject;
import com.google.android.gms.internal.ads.ClickSettings;
import com.google.android.gms.internal.ads.PlainAdObject;

import dialog.WebLauncher;

import java.util.Collections;
import java.util.List;

public final class AdNavigationHelper {
    public boolean fallbackEnabled;
    public final Context context;
    public final AdObject adObject;
    public final ClickSettings clickConfig;

    public AdNavigationHelper(Context context, AdObject adObject) {
        this.context = context;
        this.adObject = adObject;
        this.clickConfig = new ClickSettings(Collections.emptyList(), false);
    }

    public final void handleClick(String navigationUrl) {
        boolean active;
        ClickSettings config = this.clickConfig;
        AdObject ad = this.adObject;
        // A non-null ad must be a PlainAdObject, or this cast throws.
        if ((ad != null && ((PlainAdObject) ad).settings.handlesClicks) || config.enabled) {
            active = true;
        } else {
            active = false;
        }
        if (active) {
            if (navigationUrl == null) {
                // An empty string stands in for a null target, so both the delegate call and
                // Uri.encode get a value.
                navigationUrl = "";
            }
            if (ad != null) {
                ((PlainAdObject) this.adObject).handleClick(navigationUrl, null, 3);
                return;
            }
            // Without an ad object, open each configured URL with the target substituted in
            if (config.enabled) {
                List<String> list = config.urlTemplates;
                if (list == null) {
                    list = Collections.emptyList();
                }
                for (String urlFormat : list) {
                    if (!TextUtils.isEmpty(urlFormat)) {
                        // For example, template go?u={NAVIGATION_URL} with target a b opens
                        // go?u=a%20b.
                        String formattedUrl = urlFormat.replace("{NAVIGATION_URL}", Uri.encode(navigationUrl));
                        WebLauncher.open(this.context, "", formattedUrl);
                    }
                }
            }
        }
    }

    public final boolean isBlocked() {
        boolean active;
        ClickSettings config = this.clickConfig;
        AdObject ad = this.adObject;
        if ((ad != null && ((PlainAdObject) ad).settings.handlesClicks) || config.enabled) {
            active = true;
        } else {
            active = false;
        }
        // True when no click path is active, or whenever the public fallbackEnabled flag is set,
        // whatever the ad settings say.
        return !active || this.fallbackEnabled;
    }
}
