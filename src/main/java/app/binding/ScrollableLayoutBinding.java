package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a layout with a horizontally scrolling row, an icon, an arrow and a title.
 */
public final class ScrollableLayoutBinding implements ViewBinding  {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView title;

    @NonNull
    public final HorizontalScrollView scroller;

    /**
     * Only stores references; it does no lookup, so callers must pass views already found in the
     * inflated tree.
     */
    public ScrollableLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull ImageView icon, @NonNull ImageView arrow, @NonNull TextView title, @NonNull HorizontalScrollView scroller) {
        this.root = rootView;
        this.container = container;
        this.icon = icon;
        this.arrow = arrow;
        this.title = title;
        this.scroller = scroller;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

}
