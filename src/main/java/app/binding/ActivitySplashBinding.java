/*
 * Binding for the splash layout; it keeps only the LinearLayout root and looks up no child views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvotro.flashalerts.R;

/**
 * The splash screen's views: the app's icon and name.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public ActivitySplashBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the caller decides where the view goes; the cast assumes
        // activity_splash's root is a LinearLayout.
        return new ActivitySplashBinding((LinearLayout) inflater.inflate(R.layout.activity_splash, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
