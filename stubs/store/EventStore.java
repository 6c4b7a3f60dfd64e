// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// the SQLite event store's encoding and its cursor helper.
package store;

import android.database.Cursor;

import transport.TransportEncoding;

public final class EventStore {

    public static final TransportEncoding ENCODING = new TransportEncoding("proto");

    private EventStore() {
    }

    /** Applies the function to the cursor and closes the cursor afterwards. */
    public static Object withCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
