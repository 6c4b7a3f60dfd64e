/*
 * Builds a ResourceHandle from a Context, a string and a ResourceLookup.
 */
package app.calnoria.resource;

import android.content.Context;

public interface ResourceLookupFactory {

    ResourceHandle create(Context context, String value, ResourceLookup resourceLookup);
}
