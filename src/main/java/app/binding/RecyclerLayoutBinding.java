/*
 * Binds a screen made of a RelativeLayout root, an ad frame, a back image and a RecyclerView,
 * storing views the caller has already found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding  {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout adFrame;

    @NonNull
    public final ImageView imgBack;

    /**
     * This class sets no adapter or layout manager on the RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerLanguage;

    public RecyclerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adFrame, @NonNull ImageView imgBack, @NonNull RecyclerView recyclerLanguage) {
        this.root = rootView;
        this.adFrame = adFrame;
        this.imgBack = imgBack;
        this.recyclerLanguage = recyclerLanguage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer root rather than adFrame.
        return this.root;
    }

}
