/*
 * Handles five kinds of click on a CalnoRiaFragment, chosen by the integer action given at
 * construction, and reads and writes the fragment's fields directly. Actions 0 and 1 set the
 * scroll direction to 1 or -1, restart the preview animation at the current speed, and move the
 * highlight between txtLeft and txtRight. Action 2 logs an analytics event and opens
 * HorizontalTextActivity with the preview's text, text color, background color, speed, direction
 * and size. Action 3 and every other value point selectedAdapter at the text or background color
 * adapter, set displayMode, and open the color picker.
 */
package app.calnoria;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import base.Analytics;


import com.lorvotro.flashalerts.R;
import com.lorvotro.flashalerts.ui.fragment.calnoria.horizontal_text.HorizontalTextActivity;

import display.DisplayMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance is bound to one fragment and one action, so a screen needs one listener per
 * control.
 */
public final class CalnoRiaClickListener implements View.OnClickListener {
    public final int action;
    public final CalnoRiaFragment owner;

    public CalnoRiaClickListener(CalnoRiaFragment calnoRiaFragment, int action) {
        this.action = action;
        this.owner = calnoRiaFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CalnoRiaFragment owner = this.owner;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The direction is stored on the fragment before the animation restarts, so later
                // speed or size changes and the full-screen launch in action 2 reuse it.
                owner.direction = 1;
                int speed = owner.speed;
                TextView calnoRiaView = owner.getBinding().calnoRiaView;
                Intrinsics.checkNotNullExpressionValue(calnoRiaView, "calnoRiaView");
                owner.scheduleAnimation(speed, 1, calnoRiaView);
                TextView txtLeft = owner.getBinding().txtLeft;
                Intrinsics.checkNotNullExpressionValue(txtLeft, "txtLeft");
                // Styling one label as selected and the other as unselected keeps exactly one
                // direction label highlighted.
                owner.applySelectedStyle(txtLeft);
                TextView txtRight = owner.getBinding().txtRight;
                Intrinsics.checkNotNullExpressionValue(txtRight, "txtRight");
                owner.applyUnselectedStyle(txtRight);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.direction = -1;
                int speed = owner.speed;
                TextView calnoRiaView = owner.getBinding().calnoRiaView;
                Intrinsics.checkNotNullExpressionValue(calnoRiaView, "calnoRiaView");
                owner.scheduleAnimation(speed, -1, calnoRiaView);
                TextView txtRight = owner.getBinding().txtRight;
                Intrinsics.checkNotNullExpressionValue(txtRight, "txtRight");
                owner.applySelectedStyle(txtRight);
                TextView txtLeft = owner.getBinding().txtLeft;
                Intrinsics.checkNotNullExpressionValue(txtLeft, "txtLeft");
                owner.applyUnselectedStyle(txtLeft);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Analytics.logEvent(owner.requireActivity(), "click_horizontal_text");
                // The text is read back from the preview view, not from a separate field, so the
                // launch sends whatever the preview shows.
                String text = owner.getBinding().calnoRiaView.getText().toString();
                CharSequence calnoRia = text;
                // Only a length of zero is replaced by the input_your_text resource; text made
                // only of spaces passes through unchanged.
                if (text.length() == 0) {
                    calnoRia = owner.getResources().getText(R.string.input_your_text);
                }
                Intrinsics.checkNotNullExpressionValue(calnoRia, "ifEmpty(...)");
                // The preview's current text color is the one ColorSelectCallback last set with
                // setTextColor, because no fragment field stores it.
                int currentTextColor = owner.getBinding().calnoRiaView.getCurrentTextColor();
                Intent intent = new Intent(owner.requireContext(), HorizontalTextActivity.class);
                intent.putExtra("text_led", calnoRia);
                intent.putExtra("text_color", currentTextColor);
                // "type" carries the direction. The receiving activity reads these keys, so
                // rename both sides together.
                intent.putExtra("background_color", owner.backgroundColor);
                intent.putExtra("speed", owner.speed);
                intent.putExtra("type", owner.direction);
                intent.putExtra("text_size", owner.textSize);
                owner.startActivity(intent);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ColorAdapter textAdapter = owner.textColorAdapter;
                // If the adapter is still null, selectedAdapter keeps its previous value, but
                // displayMode still switches and the picker still opens.
                if (textAdapter != null) {
                    owner.selectedAdapter = textAdapter;
                }
                owner.displayMode = DisplayMode.TEXT;
                owner.showColorPicker();
                return;
            }
            // This branch covers action 4 and any other value, so an out-of-range action opens the
            // background color picker.
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ColorAdapter backgroundAdapter = owner.backgroundColorAdapter;
                if (backgroundAdapter != null) {
                    owner.selectedAdapter = backgroundAdapter;
                }
                owner.displayMode = DisplayMode.BACKGROUND;
                owner.showColorPicker();
                return;
            }
        }
    }
}
