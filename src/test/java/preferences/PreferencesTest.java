/*
 * Tests the preference classes without Android. An in-memory store stands in for a DataStore, and
 * an update through the wrapper must edit a copy and return a result that can no longer be
 * changed. A second case covers MutablePreferences itself: null removes a key, sets are copied and
 * stored read-only, and equality ignores the constructor flag.
 */
package preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.datastore.core.DataStore;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;

public class PreferencesTest {

    /** A store that keeps its value in memory and runs each update on it. */
    private static final class MemoryStore implements DataStore {
        /**
         * Starts as an empty instance built with the true flag, the same flag the frozen copy uses
         * in the second test.
         */
        Object current = new MutablePreferences(true);

        @Override
        public Flow getData() {
            // Emits only the value current at the time of the call.
            return FlowKt.flowOf(current);
        }

        @Override
        public Object updateData(Function2 transform, Continuation continuation) {
            // Stores the transform's result, so the next read sees the updated preferences.
            return current = transform.invoke(current, continuation);
        }
    }

    @Test
    public void updateEditsACopyAndFreezesTheResult() throws Exception {
        PreferenceKey key = new PreferenceKey("name");
        MemoryStore store = new MemoryStore();
        Preferences before = (Preferences) store.current;
        DataStoreWrapper wrapper = new DataStoreWrapper(store);
        // Wraps a body that sets "name" to "a" in PreferencesSnapshot, which is handed the current
        // preferences and the continuation.
        Function2 edit = (prefs, cont) -> PreferencesSnapshotKt.PreferencesSnapshot(
                (Function2) (p, c) -> { ((MutablePreferences) p).set(key, "a"); return Unit.INSTANCE; },
                (Preferences) prefs, (Continuation) cont);

        // runBlocking runs the suspend update on this thread and returns what the wrapper
        // produced.
        MutablePreferences after = (MutablePreferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> wrapper.updateData(edit, cont));

        assertEquals("a", after.get(new PreferenceKey("name")));
        // The original instance is still empty, so the edit was applied to a copy.
        assertTrue(before.asMap().isEmpty());
        // Setting a key on the returned preferences throws, so the result is frozen.
        assertThrows(IllegalStateException.class, () -> after.set(key, "b"));
    }

    @Test
    public void mutablePreferencesRules() {
        MutablePreferences prefs = new MutablePreferences(false);
        PreferenceKey key = new PreferenceKey("k");
        prefs.set(key, "x");
        // Setting null through an equal key removes the entry instead of storing null.
        prefs.set(new PreferenceKey("k"), null);
        assertNull(prefs.get(key));
        assertTrue(prefs.asMap().isEmpty());

        Set<String> source = new HashSet<>(Set.of("a"));
        prefs.set(new PreferenceKey("set"), source);
        // Adding to the source after storing does not change the stored value, so the set was
        // copied.
        source.add("b");
        Set stored = (Set) prefs.get(new PreferenceKey("set"));
        assertEquals(Set.of("a"), stored);
        assertThrows(UnsupportedOperationException.class, () -> stored.add("c"));
        assertNotEquals(new PreferenceKey("a"), new PreferenceKey("b"));

        Map map = new LinkedHashMap(prefs.asMap());
        MutablePreferences frozen = new MutablePreferences(map, true);
        // Both equals and hashCode depend only on the contents, not on the flag.
        assertEquals(frozen, prefs);
        assertEquals(frozen.hashCode(), prefs.hashCode());
    }
}
