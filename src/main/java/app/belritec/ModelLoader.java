/*
 * A loader says whether it handles a model, then builds its LoadData for a requested size.
 */
package app.belritec;

import com.bumptech.glide.load.Options;

public interface ModelLoader {
    public LoadData buildLoadData(Object model, int width, int height, Options options);

    public boolean handles(Object model);
}
