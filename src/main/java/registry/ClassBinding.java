/*
 * Pairs a class with the ResourceEncoder registered for it; both fields are set only in the
 * constructor.
 */
package registry;

import com.bumptech.glide.load.ResourceEncoder;

public final class ClassBinding {

    public final Class type;

    public final ResourceEncoder loader;

    public ClassBinding(Class<?> type, ResourceEncoder loader) {
        this.type = type;
        this.loader = loader;
    }
}
