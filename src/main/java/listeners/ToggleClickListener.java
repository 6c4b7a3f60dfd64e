package listeners;

import android.content.Context;
import android.view.View;

import app.belritec.FlashController;

import flashlight.ui.FlashLightFragment;

import state.SharedState;

import views.ViewFinder;

/**
 * The flashlight's on/off tap (kind 3, the animation): turns the torch on in the chosen mode
 * (SharedState.flashMode: 0 steady, 1 SOS blinking every 300 ms, 2 disco 200/200 ms) or off, and
 * switches the animation; ViewFinder.shouldApplyFlash keeps the state for the screen's return.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final FlashLightFragment fragment;

    public ToggleClickListener(int kind, FlashLightFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.requireContext();
        // A tap while the light is on always turns it off, whatever the mode.
        if (fragment.flashOn) {
            FlashController.turnOffFlash(context);
            ViewFinder.shouldApplyFlash = false;
            fragment.turnOffFlashlight();
            return;
        }
        if (SharedState.flashMode == 1) {
            // SOS takes one 300 ms period; disco takes separate on and off times of 200 ms each.
            FlashController.scheduleWork(context, 300L);
        } else if (SharedState.flashMode == 2) {
            FlashController.schedule(context, 200L, 200L);
        } else {
            // Any mode other than 1 or 2, including 0, turns the torch on steadily.
            FlashController.setTorch(context, true);
        }
        ViewFinder.shouldApplyFlash = true;
        fragment.turnOnFlashlight();
    }
}
