/*
 * Tests the startup initializer against a manifest-style bundle. Classes whose value is
 * "androidx.startup" are created with their dependencies first, each only once, and every created
 * name is appended to a shared list. The two cycle classes depend on each other, and an unknown
 * class name must fail with the class-not-found cause.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    /**
     * Static so the initializers, which are created by reflection, can record their order; it is
     * cleared at the start of the test.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements Initializer<String> {
        @Override
        public String create(Context context) {
            // Records the simple class name, so the list shows both creation order and how many
            // times each class was created.
            created.add(getClass().getSimpleName());
            return getClass().getSimpleName();
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Top extends Base {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            // Top needs Base, so Base must be created before Top.
            return List.of(Base.class);
        }
    }

    public static class CycleA extends Base {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return List.of(CycleB.class);
        }
    }

    public static class CycleB extends Base {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return List.of(CycleA.class);
        }
    }

    /**
     * Uses a new AppInitializer each time, so classes created earlier do not hide a cycle or a
     * missing class.
     */
    private static void discover(String... classNames) {
        Bundle bundle = new Bundle();
        for (String name : classNames) {
            bundle.putString(name, "androidx.startup");
        }
        // An entry whose value is not "androidx.startup" must be skipped, even though its name is
        // no class.
        bundle.putString("not.a.Class", "other");
        new AppInitializer(RuntimeEnvironment.getApplication()).discoverInitializers(bundle);
    }

    @Test
    public void createsDiscoveredInitializersOnceDependenciesFirst() {
        created.clear();
        AppInitializer initializer = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        // A null bundle creates nothing.
        initializer.discoverInitializers(null);
        assertTrue(created.isEmpty());

        Bundle bundle = new Bundle();
        bundle.putString(Top.class.getName(), "androidx.startup");
        bundle.putString(Base.class.getName(), "androidx.startup");
        bundle.putString("not.a.Class", "other");
        initializer.discoverInitializers(bundle);
        // Base is listed and is also Top's dependency, yet it is created once, ahead of Top.
        assertEquals(List.of("Base", "Top"), created);
        // The initialized map keeps each class's create result, here its simple name.
        assertEquals("Top", initializer.initialized.get(Top.class));

        // CycleA needs CycleB, which needs CycleA again, so discovery stops with a
        // StartupException.
        StartupException cycle = assertThrows(StartupException.class, () -> discover(CycleA.class.getName()));
        assertTrue(cycle.getMessage().contains("Cycle detected"));
        // A name that cannot be loaded is wrapped in a StartupException caused by
        // ClassNotFoundException.
        StartupException unknown = assertThrows(StartupException.class, () -> discover("no.such.Initializer"));
        assertTrue(unknown.getCause() instanceof ClassNotFoundException);
    }
}
