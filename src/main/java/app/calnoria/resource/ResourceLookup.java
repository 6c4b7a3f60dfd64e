/*
 * Resolves a string to an integer resource ID within a Context, with a variant that takes a
 * boolean.
 */
package app.calnoria.resource;

import android.content.Context;

public interface ResourceLookup {

    int getResourceId(Context context, String value);

    int getResourceIdWithFallback(Context context, String value, boolean flag);
}
