/*
 * Holds one inflated color swatch's binding and the ColorAdapter that created it, with the
 * binding's FrameLayout root as the item view.
 */
package app.calnoria;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchableRootBinding;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    /**
     * The static block sets this to 0.
     */
    public static final int VIEW_TYPE;
    public final SwitchableRootBinding binding;
    public final ColorAdapter adapter;

    static {
        VIEW_TYPE = 0;
    }

    public ColorViewHolder(ColorAdapter adapter, SwitchableRootBinding binding) {
        super((FrameLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
