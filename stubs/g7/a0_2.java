// Stand-in for a Play-services internal holder of the main-thread handler.
package g7;

import android.os.Handler;
import android.os.Looper;

public final class a0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
