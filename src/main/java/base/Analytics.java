package base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Base of the app's fragments: creates the fragment's binding, shows its root and lets the
 * fragment set up its views; also logs the fragments' events.
 */
public abstract class Analytics<VB extends ViewBinding> extends Fragment {
    /**
     * Null until onCreateView runs.
     */
    private ViewBinding binding;

    /** Inflates the fragment's binding into {@code container} without attaching it. */
    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    /** Sets up the views once the binding's root is the fragment's view. */
    public abstract void initViews(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createBinding must not attach to container, since the fragment manager adds the returned
        // root itself.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @SuppressWarnings("unchecked")
    public final VB getBinding() {
        // Unchecked cast: if createBinding returns another binding type, the failure only shows
        // where the result is used.
        return (VB) binding;
    }

    /** Logs the event {@code name}, as the app's screens do. */
    public static void logEvent(Activity activity, String name) {
        // A null activity, as before the fragment is attached, skips the event.
        if (activity != null) {
            FirebaseAnalytics.getInstance(activity).logEvent(name, new Bundle());
        }
    }

    /** Margin, in pixels, that the app's dialogs keep from each side of the screen. */
    public final int getDialogMargin() {
        // For example, a density of 2.625 gives 42 pixels, with the fraction dropped.
        return (int) (16 * getResources().getDisplayMetrics().density);
    }
}
