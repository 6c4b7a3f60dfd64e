/*
 * Flashlight screen with an animation and three mode buttons (default, SOS, disco) whose highlight
 * follows SharedState.flashMode. createBinding builds the binding, initViews wires the click
 * listeners, and onResume restores the highlight and the on or off animation from shared state.
 * The mode buttons use FlashModeClickListener with modes 0, 1 and 2; that listener writes
 * SharedState.flashMode and reads flashOn to decide whether to restart the flash. turnOnFlashlight
 * and turnOffFlashlight keep flashOn and ViewFinder.flashActive in step with the animation shown.
 */
package flashlight.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import base.Analytics;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvotro.flashalerts.R;

import views.ViewFinder;

import app.binding.FlashLightBinding;

import listeners.ToggleClickListener;

import state.SharedState;

import util.AppPreferences;

public final class FlashLightFragment extends Analytics<FlashLightBinding> {
    /**
     * Mode number 0 is the default mode, the value that highlights the default button.
     */
    public static final int defaultMode = 0;

    /**
     * Set by turnOnFlashlight and turnOffFlashlight; FlashModeClickListener reads it to decide
     * whether a mode change restarts the flash.
     */
    public boolean flashOn;

    @Override
    public final void onResume() {
        super.onResume();
        // Highlight the button of the current flash mode
        if (SharedState.flashMode != 0) {
            // Mode 1 highlights SOS and mode 2 disco; any other nonzero value leaves the
            // backgrounds as they were.
            int i = SharedState.flashMode;
            if (i == 1) {
                View layoutDefault = getBinding().layoutDefault;
                layoutDefault.setBackgroundResource(R.drawable.custom_stroke_divider_bg_neutra1);
                View layoutDisco = getBinding().layoutDisco;
                layoutDisco.setBackgroundResource(R.drawable.custom_stroke_divider_bg_neutra1);
                View layoutSOS = getBinding().layoutSOS;
                layoutSOS.setBackgroundResource(R.drawable.custom_stroke_primary_bg_neutra1);
            } else if (i == 2) {
                View layoutDefault2 = getBinding().layoutDefault;
                layoutDefault2.setBackgroundResource(R.drawable.custom_stroke_divider_bg_neutra1);
                View layoutSOS2 = getBinding().layoutSOS;
                layoutSOS2.setBackgroundResource(R.drawable.custom_stroke_divider_bg_neutra1);
                View layoutDisco2 = getBinding().layoutDisco;
                layoutDisco2.setBackgroundResource(R.drawable.custom_stroke_primary_bg_neutra1);
            }
        } else {
            // Mode 0 highlights the default button and dims the other two.
            View layoutDefault3 = getBinding().layoutDefault;
            layoutDefault3.setBackgroundResource(R.drawable.custom_stroke_primary_bg_neutra1);
            View layoutSOS3 = getBinding().layoutSOS;
            layoutSOS3.setBackgroundResource(R.drawable.custom_stroke_divider_bg_neutra1);
            View layoutDisco3 = getBinding().layoutDisco;
            layoutDisco3.setBackgroundResource(R.drawable.custom_stroke_divider_bg_neutra1);
        }
        // The mode listener sets shouldApplyFlash true after restarting the flash, so returning to
        // this screen shows the on animation.
        if (ViewFinder.shouldApplyFlash) {
            turnOnFlashlight();
            return;
        }
        turnOffFlashlight();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_flash_light, container, false);
        // i always holds the ID of the view looked up last, so when a lookup returns null the
        // exception below names exactly that view.
        int i = R.id.animationFlash;
        LottieAnimationView animationFlash = (LottieAnimationView) ViewFinder.findChildViewById(inflate, R.id.animationFlash);
        if (animationFlash != null) {
            i = R.id.layoutDefault;
            LinearLayout layoutDefault = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.layoutDefault);
            if (layoutDefault != null) {
                i = R.id.layoutDisco;
                LinearLayout layoutDisco = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.layoutDisco);
                if (layoutDisco != null) {
                    i = R.id.layoutFlash;
                    RelativeLayout layoutFlash = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.layoutFlash);
                    if (layoutFlash != null) {
                        i = R.id.layoutSOS;
                        LinearLayout layoutSOS = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.layoutSOS);
                        if (layoutSOS != null) {
                            return new FlashLightBinding((RelativeLayout) inflate, animationFlash, layoutDefault, layoutDisco, layoutSOS);
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing; for example, a layout without
        // layoutDisco fails with that view's resource name.
        String name = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void initViews(View view) {
        new AppPreferences(requireContext(), 0);

        FlashLightBinding binding = getBinding();
        // Taps on the animation are handled by ToggleClickListener with mode 3 and this fragment.
        binding.animationFlash.setOnClickListener(new ToggleClickListener(3, this));

        FlashLightBinding modeBinding = getBinding();
        // Modes 0, 1 and 2 match the switch cases in FlashModeClickListener; the binding is passed
        // so the listener can move the highlight.
        modeBinding.layoutDefault.setOnClickListener(new FlashModeClickListener(this, 0, modeBinding));
        modeBinding.layoutSOS.setOnClickListener(new FlashModeClickListener(this, 1, modeBinding));
        modeBinding.layoutDisco.setOnClickListener(new FlashModeClickListener(this, 2, modeBinding));
    }

    public final void turnOffFlashlight() {
        // Updates the local flag and the shared ViewFinder.flashActive before swapping in the off
        // animation and playing it.
        this.flashOn = false;
        ViewFinder.flashActive = false;

        getBinding().animationFlash.setAnimation(R.raw.flashligt_off);
        LottieAnimationView animation = getBinding().animationFlash;
        animation.playAnimation();
    }

    public final void turnOnFlashlight() {
        // Only the flags and the animation change here; FlashModeClickListener calls
        // FlashController separately.
        this.flashOn = true;
        ViewFinder.flashActive = true;

        getBinding().animationFlash.setAnimation(R.raw.flashlight_on);
        LottieAnimationView animation = getBinding().animationFlash;
        animation.playAnimation();
    }
}
