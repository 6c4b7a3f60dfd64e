/*
 * Stand-in for the colour-picker dialog library, which no package served here provides: a plain
 * dialog of colour swatches that hands the tapped colour to its listener.
 */
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Locale;

public class ColorPickerDialog {
    /** Shape of the swatches (the spelling is the one the app uses). */
    public enum ColorShape { SQAURE, CIRCLE }

    public interface ColorListener {
        void onColorSelected(int color, String colorString);
    }

    private static final int[] PALETTE = {
            Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE, Color.BLACK
    };

    public final Context context;
    public String title;
    public ColorShape colorShape = ColorShape.CIRCLE;
    /** First swatch, as "#AARRGGBB". */
    public String defaultColor;
    public ColorListener colorListener;
    public AlertDialog dialog;

    public ColorPickerDialog(Context context) {
        this.context = context;
    }

    public static String toColorString(int color) {
        return String.format(Locale.US, "#%08X", color);
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        if (defaultColor != null) {
            row.addView(swatch(Color.parseColor(defaultColor)), new LinearLayout.LayoutParams(size, size));
        }
        for (int color : PALETTE) {
            row.addView(swatch(color), new LinearLayout.LayoutParams(size, size));
        }
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(row).create();
        dialog.show();
    }

    private View swatch(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(colorShape == ColorShape.CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        shape.setColor(color);
        shape.setStroke(1, Color.GRAY);
        View view = new View(context);
        view.setBackground(shape);
        view.setTag(color);
        view.setOnClickListener(v -> {
            dialog.dismiss();
            if (colorListener != null) {
                colorListener.onColorSelected(color, toColorString(color));
            }
        });
        return view;
    }
}
