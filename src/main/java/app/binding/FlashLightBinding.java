/*
 * Keeps the flashlight screen's views: the Lottie flash animation and three mode layouts under a
 * RelativeLayout root. It has no inflate or bind method, so its creator passes every view to the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the flashlight screen (fragment_flash_light).
 */
public final class FlashLightBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LottieAnimationView animationFlash;

    @NonNull
    public final LinearLayout layoutDefault;

    @NonNull
    public final LinearLayout layoutDisco;

    @NonNull
    public final LinearLayout layoutSOS;

    /**
     * Three parameters are LinearLayouts, so their order alone decides which mode layout lands in
     * which field, and a swap would still compile.
     */
    public FlashLightBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView animationFlash, @NonNull LinearLayout layoutDefault, @NonNull LinearLayout layoutDisco, @NonNull LinearLayout layoutSOS) {
        this.root = rootView;
        this.animationFlash = animationFlash;
        this.layoutDefault = layoutDefault;
        this.layoutDisco = layoutDisco;
        this.layoutSOS = layoutSOS;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
