/*
 * Drives the scrolling-text editor fragment through its real views inside a Robolectric activity
 * and checks each control's effect on the preview and on the fragment's public fields. Setup
 * attaches a fresh fragment, takes its binding, and drains the main looper before any test touches
 * a view. The tests then type text, move the speed and size bars, tap colour swatches, pick from
 * the colour dialogs and press the full-screen button. The last test checks that the settings made
 * earlier arrive as extras on the intent that opens the horizontal text screen.
 */
package app.calnoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CalnoRiaBinding;

import com.lorvotro.flashalerts.R;
import com.lorvotro.flashalerts.ui.fragment.calnoria.horizontal_text.HorizontalTextActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import state.SharedState;

@RunWith(RobolectricTestRunner.class)
public class CalnoRiaFragmentTest {
    private AppCompatActivity activity;
    private CalnoRiaFragment fragment;
    private CalnoRiaBinding binding;

    @Before
    public void showFragment() {
        // The fragment writes typed text into this static field, and a static survives between
        // tests in the same process, so it is cleared before each new fragment reads it.
        SharedState.inputText = "";
        // Hosted the way MainActivity shows it: added by the support fragment manager.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new CalnoRiaFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Taken after commitNow, because only then has the fragment created its views and binding.
        binding = fragment.getBinding();
        // Runs work the fragment posted while starting, so assertions see the settled views.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int color(int res) {
        return activity.getColor(res);
    }

    private void tapSwatch(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be one the list has already bound, or this throws a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Drains the looper so that any work posted by the click handler has run before the caller
        // asserts.
        idle();
    }

    @Test
    public void typedTextShowsInThePreviewAndTheDirectionButtonsSetTheScroll() {
        binding.edtInput.setText("HELLO");
        assertEquals("HELLO", binding.calnoRiaView.getText().toString());
        assertEquals("HELLO", SharedState.inputText);
        // Clearing the text must make the preview fall back to the input_your_text string rather
        // than show nothing.
        binding.edtInput.setText("");
        assertEquals(activity.getString(R.string.input_your_text), binding.calnoRiaView.getText().toString());

        binding.txtRight.performClick();
        // Right maps to -1 and left to 1. The pressed button gets the corner_primary background
        // and the other gets the flashlight background, so exactly one of the two looks selected.
        assertEquals(-1, fragment.direction);
        assertEquals(R.drawable.custom_bg_corner_primary, shadowOf(binding.txtRight.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.custom_bg_type_flashlight, shadowOf(binding.txtLeft.getBackground()).getCreatedFromResId());
        binding.txtLeft.performClick();
        assertEquals(1, fragment.direction);
        assertEquals(R.drawable.custom_bg_corner_primary, shadowOf(binding.txtLeft.getBackground()).getCreatedFromResId());
    }

    @Test
    public void speedAndSizeBarsApplyAtOnce() {
        binding.seekBarSpeed.setProgress(8);
        // Speed takes the bar's progress unchanged: progress 8 gives speed 8.
        assertEquals(8, fragment.speed);
        binding.seekbarTextSize.setProgress(5);
        assertEquals(80, fragment.textSize);
        // getTextSize reports pixels, so the expected size of 80 is scaled by scaledDensity, and
        // 0.5 allows for rounding.
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(80 * density, binding.calnoRiaView.getTextSize(), 0.5f);
    }

    @Test
    public void colourListsMarkOneSwatchAndApplyItsColour() {
        tapSwatch(binding.recyclerTextColor, 2);
        assertEquals(color(R.color.green_2), binding.calnoRiaView.getCurrentTextColor());
        // Selection is exclusive: tapping index 2 must leave index 0 unselected.
        assertFalse(fragment.textColors.get(0).selected);
        assertTrue(fragment.textColors.get(2).selected);
        View indicator = binding.recyclerTextColor.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.selectionIndicator);
        assertEquals(View.VISIBLE, indicator.getVisibility());

        tapSwatch(binding.recyclerColorBackground, 1);
        // The background swatch repaints the backgroundColor view's GradientDrawable and also
        // stores the colour in fragment.backgroundColor.
        GradientDrawable background = (GradientDrawable) binding.backgroundColor.getBackground();
        assertEquals(color(R.color.pink_1), background.getColor().getDefaultColor());
        assertEquals(color(R.color.pink_1), (int) fragment.backgroundColor);
    }

    @Test
    public void pickerButtonsApplyThePickedColourToTextOrBackground() {
        binding.imgColorPickerText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's colour cells carry their colour int as a view tag, so the test finds the
        // blue cell by tag.
        dialog.getWindow().getDecorView().findViewWithTag(Color.BLUE).performClick();
        assertEquals(Color.BLUE, binding.calnoRiaView.getCurrentTextColor());
        assertFalse(dialog.isShowing());
        // A colour picked from the dialog clears the list selection, so swatch 0 no longer shows
        // as selected.
        assertFalse(fragment.textColors.get(0).selected);

        binding.imgColorPickerBackground.performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(Color.CYAN).performClick();
        GradientDrawable background = (GradientDrawable) binding.backgroundColor.getBackground();
        assertEquals(Color.CYAN, background.getColor().getDefaultColor());
        // Picking a background colour must leave the earlier text colour untouched.
        assertEquals(Color.BLUE, binding.calnoRiaView.getCurrentTextColor());
    }

    @Test
    public void fullScreenButtonOpensTheTextWithItsSettings() {
        binding.txtRight.performClick();
        binding.seekBarSpeed.setProgress(7);
        tapSwatch(binding.recyclerColorBackground, 3);
        binding.horizontalCalnoRia.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HorizontalTextActivity.class.getName(), intent.getComponent().getClassName());
        // With no text typed, the placeholder string is sent. The text colour stays at its default
        // red_1, and swatch 3 gives green_1.
        assertEquals(activity.getString(R.string.input_your_text), intent.getStringExtra("text_led"));
        assertEquals(color(R.color.red_1), intent.getIntExtra("text_color", 0));
        assertEquals(color(R.color.green_1), intent.getIntExtra("background_color", 0));
        assertEquals(7, intent.getIntExtra("speed", 0));
        // The type extra carries the direction set by txtRight, and text_size is the untouched
        // default of 60.
        assertEquals(-1, intent.getIntExtra("type", 0));
        assertEquals(60, intent.getIntExtra("text_size", 0));
    }
}
