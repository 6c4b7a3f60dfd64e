/*
 * Holds a circle view and a selection indicator under a root that may be either of two layout
 * types, with kind telling getRoot which cast to use.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SwitchableRootBinding implements ViewBinding  {
    // 0: root is a RelativeLayout, otherwise a FrameLayout
    public final int kind;
    @NonNull
    public final ViewGroup root;

    @NonNull
    public final View circleView;

    @NonNull
    public final View selectionIndicator;

    public SwitchableRootBinding(@NonNull ViewGroup rootView, @NonNull View circleView, @NonNull View selectionIndicator, int kind) {
        this.kind = kind;
        this.root = rootView;
        this.circleView = circleView;
        this.selectionIndicator = selectionIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Kind 0 casts to RelativeLayout and any other value to FrameLayout, so a kind that
        // doesn't match the root throws ClassCastException.
        switch (this.kind) {
            case 0: return (RelativeLayout) this.root;
            default: return (FrameLayout) this.root;
        }
    }

}
