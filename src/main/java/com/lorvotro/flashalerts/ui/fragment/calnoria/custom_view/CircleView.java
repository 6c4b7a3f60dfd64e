/*
 * Custom view that paints one filled, anti-aliased circle in a color read from its XML attributes
 * or set in code. The constructor reads the color once, setCircleColor changes it and redraws, and
 * onMeasure keeps the view square so the circle fits.
 */
package com.lorvotro.flashalerts.ui.fragment.calnoria.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.res.StyleableAttrs;

import kotlin.jvm.internal.Intrinsics;

public final class CircleView extends View {
    public int circleColor;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.CIRCLE_VIEW);
            Intrinsics.checkNotNullExpressionValue(styledAttributes, "obtainStyledAttributes(...)");
            // Index 0 of the styled attributes is the color. A missing attribute, or a null attrs,
            // leaves the color at 0, which is fully transparent, so nothing visible is drawn.
            int color = styledAttributes.getColor(0, 0);
            styledAttributes.recycle();
            this.circleColor = color;
        }
    }

    public final void setCircleColor(int i) {
        this.circleColor = i;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Flag 1 is ANTI_ALIAS_FLAG, which smooths the circle's edge.
        Paint paint = new Paint(1);
        paint.setColor(this.circleColor);
        // The center and radius come from integer halves, so a 200x200 view draws radius 100 at
        // (100,100), and odd sizes lose the half pixel.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Keeps the view square: the height follows the width spec
        super.onMeasure(i, i);
    }
}
