/*
 * Names a preference. Two keys with the same name are equal and hash alike, so a key built fresh
 * from the same string finds the value stored under an earlier key in MutablePreferences' map.
 */
package preferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceKey {

    public final String name;

    public PreferenceKey(String str) {
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PreferenceKey) {
            return Intrinsics.areEqual(this.name, ((PreferenceKey) obj).name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
