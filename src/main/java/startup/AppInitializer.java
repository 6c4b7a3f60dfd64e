/*
 * Runs startup initializers once per process. discoverInitializers reads metadata keys whose value
 * equals the androidx_startup string, loads those classes, keeps those that implement Initializer,
 * and builds each one through initializeComponent. initializeComponent builds a component's
 * dependencies first, depth first, and records each result in initialized, so a class needed by
 * several components is created once. The singleton from getInstance owns both sets, so their
 * contents carry over between calls.
 */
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

public final class AppInitializer {

    public static final Object lock;

    /**
     * volatile, so the double-checked read in getInstance sees a fully built instance from any
     * thread.
     */
    public static volatile AppInitializer instance;

    public final Context context;

    public final HashSet discovered;

    public final HashMap initialized;

    static {
        lock = new Object();
    }

    public AppInitializer(Context context) {
        // Keeping the application context means the singleton does not keep an Activity alive.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // The unsynchronized check skips the lock after the first call, and the second check
        // inside the lock stops two threads from each creating an instance; the context passed on
        // later calls is ignored.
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
        String startup = context.getString(R.string.androidx_startup);
        // A null bundle makes discovery do nothing.
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                for (String key : bundle.keySet()) {
                    if (startup.equals(bundle.getString(key, null))) {
                        // A listed class that cannot be loaded aborts discovery with a
                        // StartupException wrapping the ClassNotFoundException.
                        Class component = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(component)) {
                            this.discovered.add(component);
                        }
                    }
                }
                // discovered persists across calls, so a repeat call walks earlier classes again;
                // those already initialized return their stored result without being rebuilt.
                Iterator it = this.discovered.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), initializing);
                }
                return;
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class<?> component, HashSet initializing) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        HashMap initialized = this.initialized;
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            // initializing holds the classes currently being built, so meeting one of them again means
            // a dependency cycle.
            if (initializing.contains(component)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-argument constructor. Any failure here, in dependencies() or in
                    // create() is wrapped in StartupException, and that includes a cycle found
                    // deeper down. For example, if A depends on B and B on A, the inner call for A
                    // throws IllegalStateException, which B's catch wraps and A's catch wraps
                    // again.
                    Initializer initializer = (Initializer) component.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class<?> dependency = (Class) it.next();
                            if (!initialized.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    Object result = initializer.create(this.context);
                    // The component is removed only after create, so it stays marked as in
                    // progress while its dependencies build; that is how a dependency pointing
                    // back to it is caught as a cycle.
                    initializing.remove(component);
                    initialized.put(component, result);
                    return result;
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            }
            // Returns the stored result for a component that is already initialized, without
            // creating a new instance.
            return initialized.get(component);
        } finally {
            Trace.endSection();
        }
    }
}
