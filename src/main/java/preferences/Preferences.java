package preferences;

import java.util.Map;

/** Preferences read by key; MutablePreferences is the one kind the package makes. */
public abstract class Preferences {

    public abstract Object get(PreferenceKey key);

    public abstract Map asMap();
}
