// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// with the member that DispatchHandler implements.
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List getComponents(ComponentRegistrar registrar);
}
