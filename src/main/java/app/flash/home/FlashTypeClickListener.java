/*
 * Handles a pick in the flash-type dialog. Each click writes the chosen localized label into a
 * shared ObjectRef, saves the matching flash_type integer to preferences, shows the label in the
 * home screen's txtType, marks the picked row with a check and closes the dialog. Action 0 picks
 * continuous, stored as 0, and every other id picks rhythm, stored as 1. The ObjectRef is passed
 * in by the dialog's builder, so the label written here stays readable through that same holder
 * after the dialog is gone.
 */
package app.flash.home;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.lorvotro.flashalerts.R;

import app.binding.AdDialogBinding;

import util.AppPreferences;

public final class FlashTypeClickListener implements View.OnClickListener {
    /**
     * Mutable holder shared with the dialog's builder; element is overwritten with the localized
     * label on each click and then read back to fill txtType.
     */
    public final ObjectRef flashType;
    public final HomeFragment owner;
    /**
     * Row views of the dialog: headline is cast to ImageView and carries the check for continuous,
     * and media carries it for rhythm.
     */
    public final AdDialogBinding dialogBinding;
    public final Dialog dialog;
    /**
     * Picks the branch in onClick: 0 means continuous, and any other value means rhythm.
     */
    public final int actionId;

    public FlashTypeClickListener(ObjectRef flashType, HomeFragment fragment, AdDialogBinding dialogBinding, Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.flashType = flashType;
        this.owner = fragment;
        this.dialogBinding = dialogBinding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0: {
                ObjectRef flashType = this.flashType;
                HomeFragment fragment = this.owner;
                AdDialogBinding adDialogBinding = this.dialogBinding;
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(flashType, "$flashType");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(adDialogBinding, "$dialogBinding");
                Intrinsics.checkNotNullParameter(dialog, "$dialogFlashType");
                String string = fragment.getString(R.string.continuous);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                flashType.element = string;
                AppPreferences prefs = fragment.settings;
                // With no settings object, the label and check mark still change but nothing is
                // stored; HomeClickListener then also finds no preferences and starts rhythm mode,
                // even after continuous was picked.
                if (prefs != null) {
                    // 0 is the value the test button in HomeClickListener treats as continuous.
                    prefs.setInt(0, "flash_type");
                }
                // The text comes from the shared holder rather than the local string, so txtType
                // and the holder always agree after a click.
                fragment.getBinding().txtType.setText((CharSequence) flashType.element);
                ((ImageView) adDialogBinding.headline).setImageResource(R.drawable.ic_checked);
                ((ImageView) adDialogBinding.media).setVisibility(View.INVISIBLE);
                // By now headline shows the check mark, and media is INVISIBLE, which hides it
                // but keeps its layout space.
                dialog.dismiss();
                return;
            }
            default: {
                ObjectRef flashType = this.flashType;
                HomeFragment fragment = this.owner;
                AdDialogBinding adDialogBinding = this.dialogBinding;
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(flashType, "$flashType");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(adDialogBinding, "$dialogBinding");
                Intrinsics.checkNotNullParameter(dialog, "$dialogFlashType");
                String string = fragment.getString(R.string.rhythm);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                flashType.element = string;
                AppPreferences prefs = fragment.settings;
                // Same null rule as the continuous branch: a missing settings object skips the
                // save but not the visible update.
                if (prefs != null) {
                    // 1 selects rhythm; HomeClickListener starts rhythm for any non-zero
                    // flash_type.
                    prefs.setInt(1, "flash_type");
                }
                fragment.getBinding().txtType.setText((CharSequence) flashType.element);
                ((ImageView) adDialogBinding.media).setImageResource(R.drawable.ic_checked);
                ((ImageView) adDialogBinding.headline).setVisibility(View.INVISIBLE);
                // By now media shows the check mark, and headline is INVISIBLE, which hides it
                // but keeps its layout space.
                dialog.dismiss();
                return;
            }
        }
    }
}
