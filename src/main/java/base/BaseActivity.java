package base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import util.AppPreferences;

/**
 * Base of the app's screens: inflates the screen's binding, shows it and lets the screen set up
 * its views.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    /** Preference key of the chosen language's code. */
    public static final String LANGUAGE_KEY = "language_code";

    private ViewBinding binding;

    /** Inflates the screen's binding with no parent. */
    public abstract ViewBinding inflateBinding();

    /** Sets up the views once the binding is shown. */
    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before inflating, so the layout reads its strings in the stored
        // locale.
        applyLanguage(this);
        binding = inflateBinding();
        setContentView(binding.getRoot());
        initViews();
    }

    @SuppressWarnings("unchecked")
    public final VB getBinding() {
        return (VB) binding;
    }

    /** The binding, once the screen is created; an error before that. */
    public final VB requireBinding() {
        if (binding == null) {
            throw new IllegalStateException("The binding of " + this + " is not created yet.");
        }
        return getBinding();
    }

    /** Margin, in pixels, that the app's dialogs keep from each side of the screen. */
    public final int getDialogMargin() {
        // For example, a density of 3 gives 48 pixels, with any fraction dropped.
        return (int) (16 * getResources().getDisplayMetrics().density);
    }

    /** Applies the stored language, if one was chosen, to the app's locale. */
    public static void applyLanguage(Context context) {
        // A fresh AppPreferences is built on each call. With no stored code, the locale is left as
        // it is.
        String code = new AppPreferences(context).sharedPreferences.getString(LANGUAGE_KEY, null);
        if (code == null) {
            return;
        }
        // The code is used as the language only; no country is set.
        Locale locale = new Locale(code);
        // Locale.setDefault changes the default for the whole process, not only this screen.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // updateConfiguration changes the shared Resources in place, so later lookups use the new
        // locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Logs that {@code screen} is shown, coming from {@code previousScreen}. */
    public static void trackScreen(Activity activity, String screen, String previousScreen) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screen);
        bundle.putString("previous_screen", previousScreen);
        FirebaseAnalytics.getInstance(activity).logEvent("screen_view", bundle);
    }
}
