/*
 * Holds a registry map, an atomic cached value, and one shared default LoadPath built once when
 * the class loads. That LoadPath uses Object for its data, resource and output types. It holds a
 * single DecodePath whose decoder list is empty and whose transcoder is a UnitTranscoder.
 */
package registry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public final class RegistryHolder {

    public final ArrayMap registry = new ArrayMap();
    /**
     * Starts empty, holding null until something sets it.
     */
    public final AtomicReference cachedValue = new AtomicReference();

    public static final LoadPath defaults;

    static {
        Class<?> innerDataClass = Object.class;
        Class<?> innerResourceClass = Object.class;
        Class<?> innerOutputClass = Object.class;
        List emptyEntries = Collections.emptyList();
        UnitTranscoder innerHelper = new UnitTranscoder();
        DecodePath innerPath = new DecodePath(innerDataClass, innerResourceClass, innerOutputClass, emptyEntries, innerHelper, null);
        Class<?> outerDataClass = Object.class;
        Class<?> outerResourceClass = Object.class;
        Class<?> outerOutputClass = Object.class;
        List paths = Collections.singletonList(innerPath);
        defaults = new LoadPath(outerDataClass, outerResourceClass, outerOutputClass, paths, null);
    }
}
