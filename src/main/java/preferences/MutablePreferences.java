/*
 * A Preferences map that can be edited until it is frozen. set writes to the backing map while
 * frozen is false and throws IllegalStateException once frozen is true. Reads, asMap, equality,
 * hash and text all use that same map, so two instances with equal maps compare equal whatever
 * their frozen state.
 */
package preferences;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MutablePreferences extends Preferences {

    public final Map preferencesMap;

    /**
     * Starts as the constructor's committed value; while it is true, set refuses changes.
     */
    public final AtomicBoolean frozen;

    public MutablePreferences(Map map, boolean committed) {
        Intrinsics.checkNotNullParameter(map, "preferencesMap");
        this.preferencesMap = map;
        this.frozen = new AtomicBoolean(committed);
    }

    @Override
    public final Object get(PreferenceKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.preferencesMap.get(key);
    }

    public final void checkMutable() {
        // Throws only when frozen is true.
        if (!(!this.frozen.get())) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.".toString());
        }
    }

    public final void set(PreferenceKey key, Object obj) {
        Intrinsics.checkNotNullParameter(key, "key");
        checkMutable();
        Map map = this.preferencesMap;
        // A null value removes the key instead of storing null, so a later get returns null, just
        // as for a key that was never set.
        if (obj == null) {
            checkMutable();
            map.remove(key);
            return;
        }
        if (obj instanceof Set) {
            // Sets are copied into an unmodifiable set, so later changes to the caller's set do
            // not reach the stored value.
            obj = Collections.unmodifiableSet(CollectionsKt.toSet((Iterable) obj));
            Intrinsics.checkNotNullExpressionValue(obj, "unmodifiableSet(value.toSet())");
        }
        map.put(key, obj);
    }

    @Override
    public final Map asMap() {
        // Read-only view over the live map, so later set calls show through it.
        return Collections.unmodifiableMap(this.preferencesMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MutablePreferences) {
            return Intrinsics.areEqual(this.preferencesMap, ((MutablePreferences) obj).preferencesMap);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.preferencesMap.hashCode();
    }

    @Override
    public final String toString() {
        // Prints one entry per line, for example "{\n  a = 1\n}"; a limit of -1 means no
        // truncation.
        return CollectionsKt.joinToString(this.preferencesMap.entrySet(), ",\n", "{\n", "\n}", -1, "...", entry -> "  " + ((Map.Entry) entry).getKey() + " = " + ((Map.Entry) entry).getValue());
    }

    public MutablePreferences(boolean committed) {
        this(new LinkedHashMap(), committed);
    }
}
