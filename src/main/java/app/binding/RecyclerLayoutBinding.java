package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a layout with an icon above a recycler list inside a container.
 */
public final class RecyclerLayoutBinding implements ViewBinding  {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only stores references; callers must pass views already found in the inflated tree.
     */
    public RecyclerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull ImageView icon, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.container = container;
        this.icon = icon;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

}
