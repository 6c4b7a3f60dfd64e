package app.image;

import android.graphics.drawable.Drawable;

import n3.Preparable;
import n3.ResourceHolder;

public abstract class DrawableWrapper implements ResourceHolder, Preparable {

    public final Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        com.bumptech.glide.d_2.g(drawable);
        this.drawable = drawable;
    }

    // hands out a fresh copy when the drawable shares its constant state
    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // With no constant state the same instance is returned, so every caller shares its bounds
        // and state.
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
