/*
 * Holds what an image loader needs to read images from an asset folder: the folder name,
 * normalized to end in '/', the asset map, and an application context. That context is taken only
 * when the drawable callback is a View.
 */
package imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageAssetDelegate {

    public static final Object lock;

    public final String folder;

    public final Map assets;

    public final Context context;

    static {
        lock = new Object();
    }

    public ImageAssetDelegate(Drawable.Callback callback, String folder, Map assets) {
        // A null or empty folder is kept as given. Otherwise a slash is appended only when it is
        // missing, so "images" becomes "images/" and "images/" stays unchanged.
        if (!TextUtils.isEmpty(folder)) {
            if (folder.charAt(folder.length() - 1) != '/') {
                folder = folder.concat("/");
            }
        }
        this.folder = folder;
        this.assets = assets;
        if (callback instanceof View) {
            this.context = ((View) callback).getContext().getApplicationContext();
        } else {
            // A callback that is not a View, including null, leaves context null.
            this.context = null;
        }
    }
}
