package base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Base of the app's screens: inflates the screen's binding, shows it and lets the screen set up
 * its views.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    private ViewBinding binding;

    /** Inflates the screen's binding with no parent. */
    public abstract ViewBinding inflateBinding();

    /** Sets up the views once the binding is shown. */
    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        setContentView(binding.getRoot());
        initViews();
    }

    @SuppressWarnings("unchecked")
    public final VB getBinding() {
        return (VB) binding;
    }

    /** Margin, in pixels, that the app's dialogs keep from each side of the screen. */
    public final int getDialogMargin() {
        return (int) (16 * getResources().getDisplayMetrics().density);
    }

    /** Logs that {@code screen} is shown, coming from {@code previousScreen}. */
    public static void trackScreen(Activity activity, String screen, String previousScreen) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screen);
        bundle.putString("previous_screen", previousScreen);
        FirebaseAnalytics.getInstance(activity).logEvent("screen_view", bundle);
    }
}
