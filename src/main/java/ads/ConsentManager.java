package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's consent for ads through the User Messaging Platform before ads are requested.
 */
public final class ConsentManager {
    /**
     * Created on first use and shared for the life of the process; getInstance is synchronized, so
     * only one instance is made.
     */
    private static ConsentManager instance;

    private final ConsentInformation consentInformation;

    private ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton never holds on to an activity
            // after it ends.
            instance = new ConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Called once consent is gathered, with the error when the update or the form failed. */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    /** Updates the consent information and shows the consent form when one is required. */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener onDone) {
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().build();
        // After an update that succeeds, the form is loaded and shown only when required, and
        // onDone gets its error or null. A failed update calls onDone directly with the update's
        // error.
        consentInformation.requestConsentInfoUpdate(activity, parameters,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, onDone::consentGatheringComplete),
                onDone::consentGatheringComplete);
    }
}
