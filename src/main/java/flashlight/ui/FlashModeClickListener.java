/*
 * One click listener class serving two kinds of views, chosen by mode. Modes 0, 1 and 2 treat
 * owner as a FlashLightFragment and payload as its binding, and any other mode treats owner as a
 * ColorViewHolder and payload as a ColorAdapter. For a flash mode, the click moves the highlight
 * to the chosen button, stores the mode in SharedState.flashMode and, if the fragment's flashOn is
 * true, restarts the flash through FlashController in that mode. For a color, it moves the
 * selected flag in the adapter's list and reports the clicked position. A mismatched owner or
 * payload type fails with a ClassCastException.
 */
package flashlight.ui;

import android.view.View;

import views.ViewFinder;

import com.lorvotro.flashalerts.R;

import app.binding.FlashLightBinding;

import app.belritec.FlashController;

import java.util.Iterator;

import app.calnoria.ColorAdapter;
import app.calnoria.ColorViewHolder;

import model.ColorItem;

import state.SharedState;


public final class FlashModeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, so it must match the types of owner and payload.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;

    public FlashModeClickListener(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int colorPosition;
        int flashMode = this.mode;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (flashMode) {
            case 0:
                FlashLightFragment defaultFragment = (FlashLightFragment) owner;
                FlashLightBinding defaultBinding = (FlashLightBinding) payload;
                View layoutDefault = defaultBinding.layoutDefault;
                layoutDefault.setBackgroundResource(R.drawable.custom_stroke_primary_bg_neutra1);
                View layoutSOS = defaultBinding.layoutSOS;
                layoutSOS.setBackgroundResource(R.drawable.custom_stroke_divider_bg_neutra1);
                View layoutDisco = defaultBinding.layoutDisco;
                layoutDisco.setBackgroundResource(R.drawable.custom_stroke_divider_bg_neutra1);
                SharedState.flashMode = 0;
                // Restart the flash in the newly chosen mode when it is already on
                if (defaultFragment.flashOn) {
                    // The flash is turned off first and then started as a steady torch, while
                    // turnOnFlashlight updates the fragment's flag and animation.
                    FlashController.turnOffFlash(defaultFragment.requireContext());
                    FlashController.setTorch(defaultFragment.requireContext(), true);
                    defaultFragment.turnOnFlashlight();
                    // Setting shouldApplyFlash makes the fragment's onResume show the on
                    // animation.
                    ViewFinder.shouldApplyFlash = true;
                    return;
                }
                // When the flash is off, only the highlight and the stored mode change.
                return;
            case 1:
                FlashLightFragment sosFragment = (FlashLightFragment) owner;
                FlashLightBinding sosBinding = (FlashLightBinding) payload;
                View layoutSOS2 = sosBinding.layoutSOS;
                layoutSOS2.setBackgroundResource(R.drawable.custom_stroke_primary_bg_neutra1);
                View layoutDefault2 = sosBinding.layoutDefault;
                layoutDefault2.setBackgroundResource(R.drawable.custom_stroke_divider_bg_neutra1);
                View layoutDisco2 = sosBinding.layoutDisco;
                layoutDisco2.setBackgroundResource(R.drawable.custom_stroke_divider_bg_neutra1);
                SharedState.flashMode = 1;
                if (sosFragment.flashOn) {
                    FlashController.turnOffFlash(sosFragment.requireContext());
                    // SOS restarts with FlashController.scheduleWork and 300L instead of a steady
                    // torch.
                    FlashController.scheduleWork(sosFragment.requireContext(), 300L);
                    sosFragment.turnOnFlashlight();
                    ViewFinder.shouldApplyFlash = true;
                    return;
                }
                return;
            case 2:
                FlashLightFragment discoFragment = (FlashLightFragment) owner;
                FlashLightBinding discoBinding = (FlashLightBinding) payload;
                View layoutDisco3 = discoBinding.layoutDisco;
                layoutDisco3.setBackgroundResource(R.drawable.custom_stroke_primary_bg_neutra1);
                View layoutDefault3 = discoBinding.layoutDefault;
                layoutDefault3.setBackgroundResource(R.drawable.custom_stroke_divider_bg_neutra1);
                View layoutSOS3 = discoBinding.layoutSOS;
                layoutSOS3.setBackgroundResource(R.drawable.custom_stroke_divider_bg_neutra1);
                SharedState.flashMode = 2;
                if (discoFragment.flashOn) {
                    FlashController.turnOffFlash(discoFragment.requireContext());
                    // Disco restarts with FlashController.schedule, passing 200L twice.
                    FlashController.schedule(discoFragment.requireContext(), 200L, 200L);
                    discoFragment.turnOnFlashlight();
                    ViewFinder.shouldApplyFlash = true;
                    return;
                }
                return;
            default:
                // Moves the selection mark to the clicked color
                ColorViewHolder holder = (ColorViewHolder) owner;
                ColorAdapter adapter = (ColorAdapter) payload;
                // Returns -1 when the holder has no adapter position, which skips the whole
                // selection change.
                colorPosition = holder.getAbsoluteAdapterPosition();
                if (colorPosition != -1) {
                    Iterable colorItemList = adapter.colors;
                    Iterator it = colorItemList.iterator();
                    // Finds the index of the first selected item, or -1 when none is selected.
                    int i = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i = -1;
                            break;
                        } else if (((ColorItem) it.next()).selected) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    int oldPosition = i;
                    // Example: with item 2 selected and item 5 clicked, item 2 is cleared and
                    // redrawn, then item 5 is set and redrawn, so one item stays selected.
                    if (oldPosition != -1 && oldPosition != colorPosition) {
                        ((ColorItem) adapter.colors.get(oldPosition)).selected = false;
                        adapter.notifyItemRangeChanged(oldPosition, 1);
                    }
                    // Clicking the already selected item changes nothing here but still reaches
                    // the callback.
                    if (!((ColorItem) adapter.colors.get(colorPosition)).selected) {
                        ((ColorItem) adapter.colors.get(colorPosition)).selected = true;
                        adapter.notifyItemRangeChanged(colorPosition, 1);
                    }
                    // The callback gets the clicked position on every click with a valid position,
                    // including repeat clicks on the same color.
                    adapter.onColorSelected.invoke(Integer.valueOf(colorPosition));
                    return;
                }
                return;
        }
    }
}
