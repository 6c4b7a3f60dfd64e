package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import com.lorvotro.flashalerts.R;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Singleton that creates each discovered Initializer at most once, with its dependencies created
 * first.
 */
public final class AppInitializer {

    public static final Object lock;

    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile AppInitializer instance;

    public final Context context;

    public final HashSet discovered;

    public final HashMap initialized;

    static {
        lock = new Object();
    }

    public AppInitializer(Context context) {
        // Keeps the application context, so an Activity passed in is not retained by the
        // singleton.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        Context context = this.context;
        String string = context.getString(R.string.androidx_startup);
        // A null bundle means nothing is discovered and nothing is created.
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                for (String str : bundle.keySet()) {
                    // Only keys whose value equals the androidx_startup string are treated as
                    // class names.
                    if (string.equals(bundle.getString(str, null))) {
                        Class cls = Class.forName(str);
                        // Classes that do not implement Initializer are skipped silently. An
                        // unknown class name aborts discovery with a wrapped
                        // ClassNotFoundException.
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.discovered.add(cls);
                        }
                    }
                }
                Iterator it = this.discovered.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), hashSet);
                }
                return;
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class<?> cls, HashSet hashSet) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        HashMap hashMap = this.initialized;
        try {
            if (tracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // hashSet holds the classes currently being built, so meeting one of them again means
            // a dependency cycle.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            if (!hashMap.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    // Every dependency not yet in the map is created before create runs on this
                    // component.
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class<?> dependency = (Class) it.next();
                            if (!hashMap.containsKey(dependency)) {
                                initializeComponent(dependency, hashSet);
                            }
                        }
                    }
                    Object result = initializer.create(this.context);
                    // A class leaves the in-progress set and enters the map only after create
                    // returns normally.
                    hashSet.remove(cls);
                    hashMap.put(cls, result);
                    return result;
                } catch (Throwable e) {
                    // This catches everything, including a cycle error from a nested call, and
                    // rethrows it wrapped.
                    throw new StartupException(e);
                }
            }
            return hashMap.get(cls);
        } finally {
            Trace.endSection();
        }
    }
}
