// Stand-in for the image library's screen-size holder that its memory sizing reads: the display
// metrics and the kind the caller gives.
package common;

import android.util.DisplayMetrics;

public final class ScreenSizes {
    public final int kind;
    public final DisplayMetrics metrics;

    public ScreenSizes(int kind, DisplayMetrics metrics) {
        this.kind = kind;
        this.metrics = metrics;
    }
}
