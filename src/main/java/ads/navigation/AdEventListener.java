/*
 * Callbacks an ad view fires when hidden, shown, or its view is ready.
 */
package ads.navigation;

import android.view.View;

public interface AdEventListener {
    void onAdHidden();

    void onAdShown();

    void onAdViewReady(View adView);
}
