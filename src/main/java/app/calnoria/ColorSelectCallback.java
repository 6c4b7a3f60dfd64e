/*
 * Acts as a Kotlin one-argument function that applies the color at a list position to the
 * CalnoRiaFragment preview. Kind 0 stores the color in the fragment's backgroundColor and paints
 * the background preview with a new rounded rectangle. Any other kind sets only the preview text's
 * color. invoke unboxes the position and returns Unit.
 */
package app.calnoria;

import android.graphics.drawable.GradientDrawable;
import android.view.View;


import model.ColorItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorSelectCallback extends Lambda implements Function1 {
    public final int kind;
    public final ArrayList colorList;
    public final CalnoRiaFragment owner;

    public ColorSelectCallback(ArrayList colorList, CalnoRiaFragment calnoRiaFragment, int kind) {
        // The value 1 is the Lambda arity, matching the one argument of Function1.
        super(1);
        this.kind = kind;
        this.colorList = colorList;
        this.owner = calnoRiaFragment;
    }

    public final void applyColor(int position) {
        int kind = this.kind;
        CalnoRiaFragment fragment = this.owner;
        ArrayList colors = this.colorList;
        switch (kind) {
            case 0: {
                // The raw list is cast element by element, so an element that is not a ColorItem
                // fails here with a ClassCastException.
                int color = ((ColorItem) colors.get(position)).color;
                // Storing the color in backgroundColor is what later gets sent as
                // "background_color" in the full-screen intent.
                fragment.backgroundColor = color;
                View view = fragment.getBinding().backgroundColor;
                Intrinsics.checkNotNullExpressionValue(view, "backgroundColor");
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(color);
                // A new rounded rectangle is built for each pick so the preview keeps
                // its 15px corners.
                drawable.setCornerRadius(15.0f);
                view.setBackground(drawable);
                return;
            }
            default: {
                int color = ((ColorItem) colors.get(position)).color;
                // No fragment field records this color; CalnoRiaClickListener reads it back from
                // the view when launching the full-screen activity.
                fragment.getBinding().calnoRiaView.setTextColor(color);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object position) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        // Both branches make the same call; the kind matters only inside applyColor.
        switch (kind) {
            case 0:
                // The argument must be a Number such as an Integer; anything else throws a
                // ClassCastException.
                applyColor(((Number) position).intValue());
                return unit;
            default:
                applyColor(((Number) position).intValue());
                return unit;
        }
    }
}
