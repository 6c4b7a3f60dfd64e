package app.res;

import com.lorvotro.flashalerts.R;

/**
 * Attribute sets that the app's custom views read.
 */
public final class StyleableAttrs {
    /** CircleView's attributes; index 0 is circleColor. */
    public static final int[] CIRCLE_VIEW = R.styleable.CircleView;

    /**
     * Holds static constants only and is never instantiated.
     */
    private StyleableAttrs() {
    }
}
