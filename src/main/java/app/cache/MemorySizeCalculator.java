/*
 * Holds a context, its ActivityManager and screen sizes, and picks a memory factor from the
 * platform version.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import common.ScreenSizes;

public final class MemorySizeCalculator {
    public float memoryFactor = MEMORY_FACTOR;
    public final Context context;
    public final ActivityManager activityManager;
    public final ScreenSizes sizes;

    public static final int MEMORY_FACTOR;
    static {
        int calculatedMemoryFactor;
        // Below API 26 the factor is 4; from API 26 on it is 1.
        if (Build.VERSION.SDK_INT < 26)
            calculatedMemoryFactor = 4;
        else
            calculatedMemoryFactor = 1;

        MEMORY_FACTOR = calculatedMemoryFactor;
    }

    public MemorySizeCalculator(Context context) {
        this.context = context;
        Object obj = context.getSystemService(Context.ACTIVITY_SERVICE);
        this.activityManager = (ActivityManager) obj;
        this.sizes = new ScreenSizes(9, context.getResources().getDisplayMetrics());
        // The low-RAM check runs only on API 26 and up, where it drops the factor to 0; older
        // devices keep 4 even when low on RAM.
        if ((Build.VERSION.SDK_INT >= 26) && (activityManager.isLowRamDevice())) {
            this.memoryFactor = 0.0f;
        }

    }
}
