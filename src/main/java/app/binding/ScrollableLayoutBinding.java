/*
 * Keeps references to views found by the caller and returns the RelativeLayout root from getRoot.
 * It neither scrolls nor changes the text, so any movement of calnoRiaView through scrollView is
 * done by code that uses this binding.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the full-screen LED text (activity_horizontal_text): the scrolling text, its
 * scroller, the lock image and the exit image.
 */
public final class ScrollableLayoutBinding implements ViewBinding  {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout container;

    /**
     * horizontalCalnoRia is an ImageView, not text; the text itself is calnoRiaView.
     */
    @NonNull
    public final ImageView horizontalCalnoRia;

    @NonNull
    public final ImageView imgLock;

    @NonNull
    public final TextView calnoRiaView;

    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * Takes the two ImageViews next to each other, so swapping them compiles silently; keep this
     * argument order.
     */
    public ScrollableLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull ImageView horizontalCalnoRia, @NonNull ImageView imgLock, @NonNull TextView calnoRiaView, @NonNull HorizontalScrollView scrollView) {
        this.root = rootView;
        this.container = container;
        this.horizontalCalnoRia = horizontalCalnoRia;
        this.imgLock = imgLock;
        this.calnoRiaView = calnoRiaView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

}
