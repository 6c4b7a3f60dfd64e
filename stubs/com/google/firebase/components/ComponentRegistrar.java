// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// with the member that DispatchHandler calls.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
