package app.calnoria;

import android.graphics.drawable.GradientDrawable;

import colorpicker.ColorPickerDialog;

import display.DisplayMode;

import model.ColorItem;

/**
 * Applies the colour picked in the colour picker to the LED text or to its background, as the
 * fragment's displayMode says; the picked colour is none of the list's, so the list it stands for
 * marks no swatch.
 */
public final class PickedColorListener implements ColorPickerDialog.ColorListener {
    public final CalnoRiaFragment owner;

    public PickedColorListener(CalnoRiaFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onColorSelected(int color, String colorString) {
        // Any mode other than TEXT counts as background.
        if (owner.displayMode == DisplayMode.TEXT) {
            owner.getBinding().calnoRiaView.setTextColor(color);
        } else {
            // Same preview shape as a background swatch gives (ColorSelectCallback).
            owner.backgroundColor = color;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(color);
            drawable.setCornerRadius(15.0f);
            owner.getBinding().backgroundColor.setBackground(drawable);
        }
        // Clearing every swatch's flag and redrawing unmarks the swatch chosen before. With no
        // selectedAdapter yet, nothing is unmarked.
        ColorAdapter adapter = owner.selectedAdapter;
        if (adapter != null) {
            for (ColorItem item : adapter.colors) {
                item.selected = false;
            }
            adapter.notifyDataSetChanged();
        }
    }
}
