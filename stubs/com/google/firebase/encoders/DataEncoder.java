// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// the type of the report JSON encoder; no member of it is called.
package com.google.firebase.encoders;

public interface DataEncoder {
}
