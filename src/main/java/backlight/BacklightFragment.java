package backlight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.lorvotro.flashalerts.R;
import com.lorvotro.flashalerts.ui.activity.main.MainActivity;

/**
 * The backlight screen: a plain light over the whole main screen, with the window at full
 * brightness while it shows; its back button returns to the main frame.
 */
public final class BacklightFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backlight, container, false);
        view.findViewById(R.id.imgBack).setOnClickListener(v -> {
            ((MainActivity) requireActivity()).showMainFrame();
            getParentFragmentManager().beginTransaction().remove(this).commit();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
    }

    @Override
    public void onPause() {
        super.onPause();
        setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private void setBrightness(float brightness) {
        WindowManager.LayoutParams params = requireActivity().getWindow().getAttributes();
        params.screenBrightness = brightness;
        requireActivity().getWindow().setAttributes(params);
    }
}
