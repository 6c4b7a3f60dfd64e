package backlight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.lorvotro.flashalerts.R;

/**
 * The backlight screen: a plain light over the main screen above its bottom bar, with the window at
 * full brightness while it shows; choosing another tab removes it (MainActivity.showMainFrame).
 */
public final class BacklightFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_backlight, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume and reset on pause, so leaving the screen or the app gives back the
        // user's brightness.
        setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
    }

    @Override
    public void onPause() {
        super.onPause();
        // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting, not to any earlier
        // window value.
        setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private void setBrightness(float brightness) {
        // The params must be set back on the window for the change to take effect.
        WindowManager.LayoutParams params = requireActivity().getWindow().getAttributes();
        params.screenBrightness = brightness;
        requireActivity().getWindow().setAttributes(params);
    }
}
