package registry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import m0.f_2;

import n3.c0_2;
import n3.n_2;

public final class RegistryHolder {

    /**
     * Each holder gets its own registry and cache slot; only defaults is shared.
     */
    public final r.b_2 registry = new r.b_2();
    public final AtomicReference cachedValue = new AtomicReference();

    public static final c0_2 defaults;

    static {
        Class<?> innerDataClass = Object.class;
        Class<?> innerResourceClass = Object.class;
        Class<?> innerOutputClass = Object.class;
        List emptyEntries = Collections.emptyList();
        f_2 innerHelper = new f_2();
        n_2 innerPath = new n_2(innerDataClass, innerResourceClass, innerOutputClass, emptyEntries, innerHelper, null);
        Class<?> outerDataClass = Object.class;
        Class<?> outerResourceClass = Object.class;
        Class<?> outerOutputClass = Object.class;
        List paths = Collections.singletonList(innerPath);
        defaults = new c0_2(outerDataClass, outerResourceClass, outerOutputClass, paths, null);
    }
}
