/*
 * Exercises DispatchHandler, a function object whose behaviour is chosen by the int it is built
 * with. It is checked against an in-memory SQLite event store, against locked-database exceptions,
 * and against report JSON. The query helper runs one variant over a raw cursor through
 * EventStore.withCursor. The parse helpers feed it JSON, and the failure helper captures the
 * IllegalStateException message raised for missing required fields. Each variant is paired with
 * the result shape it must produce: a list, a long, a boolean, bytes, a wrapped exception or a
 * parsed value object.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.util.JsonReader;

import assembly.ValueBuilder;
import builders.FieldBuilder;
import java.io.StringReader;
import java.util.List;
import java.util.Map;
import model.ArchBuildId;
import model.PayloadFile;
import model.RolloutVariant;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import priority.PriorityCodes;
import runtime.TransportInfo;
import store.EventStore;
import timeout.StoreTimeoutException;

@RunWith(RobolectricTestRunner.class)
public class DispatchHandlerTest {

    private static Object query(SQLiteDatabase db, String sql, int variant) {
        return EventStore.withCursor(db.rawQuery(sql, null), new DispatchHandler(variant));
    }

    private static Object parse(int variant, String json) throws Exception {
        return new DispatchHandler(variant).parse(new JsonReader(new StringReader(json)));
    }

    private static String failure(int variant, String json) {
        return assertThrows(IllegalStateException.class, () -> parse(variant, json)).getMessage();
    }

    @Test
    public void readsTheEventStore() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        db.execSQL("CREATE TABLE event_payloads (event_id INTEGER, bytes BLOB)");
        // Context 3 has no events, and the expected count of 2 shows that variant 3 returns only
        // contexts with at least one event.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, 'YWJj'), (2, 'log', 0, NULL), (3, 'idle', 1, NULL)");
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1), (2)");
        db.execSQL("INSERT INTO event_payloads VALUES (1, X'010203'), (1, X'0405')");

        List<TransportInfo> contexts = (List<TransportInfo>) new DispatchHandler(3).apply(db);
        assertEquals(2, contexts.size());
        // The two contexts can come back in either order, so the test picks them by backend name.
        TransportInfo cct = contexts.get(0).backendName().equals("cct") ? contexts.get(0) : contexts.get(1);
        TransportInfo log = contexts.get(0) == cct ? contexts.get(1) : contexts.get(0);
        assertEquals("log", log.backendName());
        assertEquals(PriorityCodes.HIGH, cct.priority());
        // Priority 2 must map to HIGH. The extras text must come back as the bytes of "abc", while
        // NULL extras stay null.
        assertArrayEquals("abc".getBytes(), cct.extras());
        assertNull(log.extras());

        // Variant 5 reads the first column as a long and gives 0 when there is no row. Variant 10
        // gives null instead.
        assertEquals(3L, query(db, "SELECT count(*) FROM events", 5));
        assertEquals(0L, query(db, "SELECT _id FROM events WHERE 0", 5));
        assertEquals(1L, query(db, "SELECT _id FROM events ORDER BY _id", 10));
        assertNull(query(db, "SELECT _id FROM events WHERE 0", 10));
        // Variant 8 reports only whether any row exists.
        assertEquals(true, query(db, "SELECT _id FROM events", 8));
        assertEquals(false, query(db, "SELECT _id FROM events WHERE 0", 8));
        // Variant 0 joins the blobs in row order, {1,2,3} then {4,5}, and returns an empty array
        // when there are no rows.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, (byte[]) query(db, "SELECT bytes FROM event_payloads ORDER BY rowid", 0));
        assertEquals(0, ((byte[]) query(db, "SELECT bytes FROM event_payloads WHERE 0", 0)).length);

        Exception locked = new SQLiteDatabaseLockedException();
        // Variants 4 and 6 wrap the exception in a StoreTimeoutException with their own message
        // and keep the original as its cause.
        StoreTimeoutException open = assertThrows(StoreTimeoutException.class, () -> new DispatchHandler(4).apply(locked));
        assertEquals("Timed out while trying to open db.", open.getMessage());
        assertSame(locked, open.getCause());
        StoreTimeoutException lock = assertThrows(StoreTimeoutException.class, () -> new DispatchHandler(6).apply(locked));
        assertEquals("Timed out while trying to acquire the lock.", lock.getMessage());
        db.close();
    }

    @Test
    public void parsesReportJson() throws Exception {
        // The unknown size field is skipped, and contents is base64 text that must decode to the
        // bytes of "hi".
        PayloadFile file = (PayloadFile) parse(20, "{\"filename\":\"a.txt\",\"size\":[1],\"contents\":\"aGk=\"}");
        assertEquals("a.txt", file.filename());
        assertArrayEquals("hi".getBytes(), file.contents());
        // The message names each missing required field in declaration order, separated by spaces.
        assertEquals("Missing required properties: filename contents", failure(20, "{}"));

        FieldBuilder.RolloutAssignment rollout = (FieldBuilder.RolloutAssignment) parse(21,
                "{\"parameterKey\":\"k\",\"rolloutVariant\":{\"rolloutId\":\"r\",\"x\":{},\"variantId\":\"v\"},\"parameterValue\":\"p\",\"templateVersion\":7}");
        assertEquals(new FieldBuilder.RolloutAssignment("k", new RolloutVariant("r", "v"), "p", 7), rollout);
        // A missing field inside the nested rolloutVariant object fails first, so only rolloutId
        // is reported, not the outer fields.
        assertEquals("Missing required properties: rolloutId", failure(21, "{\"rolloutVariant\":{\"variantId\":\"v\"}}"));
        assertEquals("Missing required properties: rolloutVariant templateVersion",
                failure(21, "{\"parameterKey\":\"k\",\"parameterValue\":\"p\"}"));

        assertEquals(new ArchBuildId("arm64", "libc.so", "b1"), parse(25, "{\"arch\":\"arm64\",\"libraryName\":\"libc.so\",\"buildId\":\"b1\"}"));
        assertEquals("Missing required properties: libraryName buildId", failure(25, "{\"arch\":\"x86\"}"));

        ValueBuilder.ThreadInfo thread = (ValueBuilder.ThreadInfo) parse(26,
                "{\"name\":\"main\",\"importance\":4,\"frames\":[{\"pc\":16,\"symbol\":\"run\"},{\"pc\":32,\"symbol\":\"loop\",\"file\":\"A.java\"}]}");
        assertEquals("main", thread.name());
        assertEquals(4, thread.importance());
        assertEquals(2, thread.frames().size());
        // Frames are parsed as maps keyed by field name, so an optional field such as file appears
        // only in the frame that has it.
        assertEquals("A.java", ((Map) thread.frames().get(1)).get("file"));
        assertEquals("Missing required properties: importance frames", failure(26, "{\"name\":\"main\"}"));

        assertEquals(new FieldBuilder.BinaryImage("libapp.so", 4096, 100, "uuid-1"),
                parse(27, "{\"name\":\"libapp.so\",\"baseAddress\":4096,\"size\":100,\"uuid\":\"dXVpZC0x\",\"arch\":\"arm\"}"));
        assertEquals("Missing required properties: baseAddress size", failure(27, "{\"name\":\"libapp.so\"}"));
    }
}
