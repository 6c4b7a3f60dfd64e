/*
 * Holds a non-null Drawable as a Glide resource and leaves class, size and recycling to
 * subclasses. get() returns a new instance built from the drawable's ConstantState when one
 * exists, and otherwise the stored drawable itself.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableWrapper implements Resource, Initializable {

    public final Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        // A null drawable is rejected here, so get() and subclasses can dereference it without
        // checks.
        Preconditions.checkNotNull(drawable);
        this.drawable = drawable;
    }

    // hands out a fresh copy when the drawable shares its constant state
    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
