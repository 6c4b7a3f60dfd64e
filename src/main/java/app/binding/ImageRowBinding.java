/*
 * Holds a row's views: a RelativeLayout root, an icon image and an inner RelativeLayout container,
 * all passed in ready-made; getRoot returns the stored root unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding  {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout container;

    /**
     * No lookups happen here, so the caller must find all three views first.
     */
    public ImageRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon, @NonNull RelativeLayout container) {
        this.root = rootView;
        this.icon = icon;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

}
