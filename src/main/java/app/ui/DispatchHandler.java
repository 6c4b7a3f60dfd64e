/*
 * Gathers many small callbacks into one class, where the variant fixed at construction picks the
 * branch that apply and parse run. apply works on SQLite values: variant 3 queries transport
 * contexts that have events and hands the cursor to a new variant 7 handler, which turns each row
 * into a TransportInfo. Other apply variants read one value from a cursor, join blobs, or wrap a
 * Throwable in a StoreTimeoutException. parse reads report objects from a JsonReader, either
 * delegating to ReportJsonTransform or reading fields itself, and variant 26 builds a variant 28
 * handler for its frame list.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.components.ComponentRegistrar;

import assembly.ValueBuilder;

import builders.FieldBuilder;

import components.RegistrarProcessor;

import decode.ReaderFunction;

import events.SubscribeAction;
import events.Subscriber;

import info.TransportInfoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import json.ReaderParser;

import model.ArchBuildId;
import model.ModelCharsets;
import model.PayloadFile;
import model.RolloutVariant;

import priority.PriorityCodes;

import report.ReportJsonTransform;

import result.ResultCallback;

import runtime.TransportInfo;

import store.EventStore;
import store.StoreFunction;

import timeout.StoreTimeoutException;

import transport.ScheduleCallback;
import transport.TransportEncoding;

public final class DispatchHandler implements ResultCallback, ScheduleCallback, StoreFunction, RegistrarProcessor, ReaderParser, ReaderFunction, SubscribeAction {
    // Selects which of the bundled behaviours this instance performs.
    public final int variant;

    @Override
    public final void onFailure(Exception error) {
    }

    @Override
    public final void subscribe(Subscriber subscriber) {
    }

    @Override
    public final List getComponents(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's component list as given, with nothing filtered or added.
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object apply(Object obj) {
        // Each case casts obj to the type its branch expects, so a value of the wrong kind fails
        // with ClassCastException; for example, a Cursor passed to variant 3 or 4.
        switch (this.variant) {
            case 3: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                TransportEncoding encoding = EventStore.ENCODING;
                // The join keeps only contexts that some row in events points at through
                // context_id, and distinct drops the repeats that several events for one context
                // would produce. The empty argument array means the query binds no parameters. The
                // cursor goes to a variant 7 handler, whose column indexes 0 to 3 match this
                // select list.
                return (List) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new DispatchHandler(7));
            }
            case 4: {
                Throwable error = (Throwable) obj;
                TransportEncoding encoding = EventStore.ENCODING;
                // This branch never returns: the caught error becomes the cause of the new
                // StoreTimeoutException, so its stack trace stays attached. Variant 6 does the
                // same for lock acquisition.
                throw new StoreTimeoutException("Timed out while trying to open db.", error);
            }
            case 5: {
                Cursor cursor = (Cursor) obj;
                TransportEncoding encoding = EventStore.ENCODING;
                // Reads column 0 of the next row as a long and falls back to 0 when no row
                // remains; a row holding 42 gives 42L, and an empty cursor gives 0L.
                return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0L);
            }
            case 6: {
                Throwable error = (Throwable) obj;
                TransportEncoding encoding = EventStore.ENCODING;
                throw new StoreTimeoutException("Timed out while trying to acquire the lock.", error);
            }
            case 7: {
                Cursor cursor = (Cursor) obj;
                TransportEncoding encoding = EventStore.ENCODING;
                ArrayList arrayList = new ArrayList();
                // Column indexes follow the variant 3 select: 1 is backend_name, 2 the priority
                // code mapped back through PriorityCodes, and 3 the extras text.
                while (cursor.moveToNext()) {
                    TransportInfoBuilder builder = TransportInfo.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityCodes.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null extras column stays null; any other value is Base64 text decoded with
                    // flag 0, the DEFAULT mode of android.util.Base64.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            }
            case 8: {
                Cursor cursor = (Cursor) obj;
                TransportEncoding encoding = EventStore.ENCODING;
                // Checks the row count without moving the cursor, so it gives true for any
                // non-empty result and false for an empty one.
                return Boolean.valueOf(cursor.getCount() > 0);
            }
            case 9:
                // Unlike variant 8, this advances the cursor, answering whether a next row exists.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 10: {
                Cursor cursor = (Cursor) obj;
                TransportEncoding encoding = EventStore.ENCODING;
                // Works like variant 5 but yields null instead of 0 when no row remains, so a
                // caller can tell an absent row from a stored zero.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            default: {
                // Concatenates the blobs of all rows into one array.
                Cursor cursor = (Cursor) obj;
                TransportEncoding encoding = EventStore.ENCODING;
                ArrayList arrayList = new ArrayList();
                // Two passes are needed because the result size is known only after every row is
                // read: the first collects each blob and sums the lengths, the second copies them
                // back to back. For blobs of 3 and 5 bytes the result has 8 bytes, with the second
                // blob starting at offset 3. An empty cursor gives a zero-length array.
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    totalLength += blob.length;
                }
                byte[] bytes = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < arrayList.size(); index++) {
                    byte[] chunk = (byte[]) arrayList.get(index);
                    // offset grows by each chunk's length, so chunks never overlap and the last
                    // one ends exactly at totalLength.
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            }
        }
    }

    /**
     * The variant is stored without a range check. A value that no case names falls through to the
     * default branches, which join blobs in apply and read a frame in parse.
     */
    public DispatchHandler(int i) {
        this.variant = i;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A result that is not a Boolean makes this cast throw ClassCastException.
        Boolean result = (Boolean) obj;
    }

    public final Object parse(JsonReader jsonReader) throws IOException {
        // Collects the names of absent required fields, each with a leading space. When both are
        // absent in variant 20, the error text reads "Missing required properties: filename
        // contents".
        String missing = "";
        switch (this.variant) {
            case 19:
                return ReportJsonTransform.parseEntry(jsonReader);
            case 20: {
                DataEncoder encoder = ReportJsonTransform.JSON_ENCODER;
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // Calling getClass on the key works as a null check, throwing
                    // NullPointerException before any comparison; the later branches repeat this
                    // pattern.
                    nextName.getClass();
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            // Keys other than filename and contents are skipped along with their
                            // whole value, so extra fields do not break parsing.
                            jsonReader.skipValue();
                        } else {
                            // Flag 2 is the NO_WRAP mode of android.util.Base64; text that is not
                            // valid Base64 makes decode throw IllegalArgumentException.
                            contents = Base64.decode(jsonReader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                        }
                    } else {
                        filename = jsonReader.nextString();
                        if (filename == null) {
                            throw new NullPointerException("Null filename");
                        }
                    }
                }
                // Closing the object after the loop leaves the reader positioned past it for the
                // caller's next read.
                jsonReader.endObject();
                if (filename == null) {
                    missing = " filename";
                }
                if ((byte[]) contents == null) {
                    missing = missing.concat(" contents");
                }
                if (missing.isEmpty()) {
                    return new PayloadFile(filename, contents);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            case 21: {
                DataEncoder encoder = ReportJsonTransform.JSON_ENCODER;
                // Keys fill the builder's slots: parameterKey goes to first, rolloutVariant to
                // second, parameterValue to third and templateVersion to fourth, and
                // buildRolloutAssignment then assembles the result.
                FieldBuilder builder = new FieldBuilder(14);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    switch (nextName) {
                        case "parameterKey":
                            String parameterKey = jsonReader.nextString();
                            if (parameterKey != null) {
                                builder.first = parameterKey;
                                break;
                            } else {
                                throw new NullPointerException("Null parameterKey");
                            }
                        case "rolloutVariant":
                            // The nested rolloutVariant object is read inline with the same
                            // pattern: both ids are required, unknown keys are skipped, and a
                            // missing id throws before the builder's second slot is set. For
                            // {"rolloutId":"r"} the message is "Missing required properties:
                            // variantId".
                            jsonReader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (jsonReader.hasNext()) {
                                String variantField = jsonReader.nextName();
                                variantField.getClass();
                                if (!variantField.equals("variantId")) {
                                    if (!variantField.equals("rolloutId")) {
                                        jsonReader.skipValue();
                                    } else {
                                        rolloutId = jsonReader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                    }
                                } else {
                                    variantId = jsonReader.nextString();
                                    if (variantId == null) {
                                        throw new NullPointerException("Null variantId");
                                    }
                                }
                            }
                            jsonReader.endObject();
                            String variantMissing = "";
                            if (rolloutId == null) {
                                variantMissing = " rolloutId";
                            }
                            if (variantId == null) {
                                variantMissing = variantMissing.concat(" variantId");
                            }
                            if (!variantMissing.isEmpty()) {
                                throw new IllegalStateException("Missing required properties:".concat(variantMissing));
                            }
                            builder.second = new RolloutVariant(rolloutId, variantId);
                            break;
                        case "templateVersion":
                            // nextLong reads the version as a number and throws if the JSON value
                            // cannot be read as a long.
                            builder.fourth = jsonReader.nextLong();
                            break;
                        case "parameterValue":
                            String parameterValue = jsonReader.nextString();
                            if (parameterValue != null) {
                                builder.third = parameterValue;
                                break;
                            } else {
                                throw new NullPointerException("Null parameterValue");
                            }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return builder.buildRolloutAssignment();
            }
            case 22:
                // Variants 22 and 23 take the same path through parseAttribute, just as 28 and the
                // default both read a frame.
                return ReportJsonTransform.parseAttribute(jsonReader);
            case 23:
                return ReportJsonTransform.parseAttribute(jsonReader);
            case 24:
                return ReportJsonTransform.parseRecord(jsonReader);
            case 25: {
                DataEncoder encoder = ReportJsonTransform.JSON_ENCODER;
                jsonReader.beginObject();
                // All three strings are required and are checked only after the object closes.
                // With only arch present, the error lists " libraryName buildId" after the prefix.
                String arch = null;
                String libraryName = null;
                String buildId = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    nextName.hashCode();
                    switch (nextName) {
                        case "arch":
                            arch = jsonReader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "libraryName":
                            libraryName = jsonReader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "buildId":
                            buildId = jsonReader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                if (arch == null) {
                    missing = " arch";
                }
                if (libraryName == null) {
                    missing = missing.concat(" libraryName");
                }
                if (buildId == null) {
                    missing = missing.concat(" buildId");
                }
                if (missing.isEmpty()) {
                    return new ArchBuildId(arch, libraryName, buildId);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            case 26: {
                DataEncoder encoder = ReportJsonTransform.JSON_ENCODER;
                // Keys fill the builder's slots: frames go to listValue, importance to intValue
                // and name to textValue, and buildThread then assembles them.
                ValueBuilder builder = new ValueBuilder(10);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    nextName.hashCode();
                    switch (nextName) {
                        case "frames":
                            // Each element of the frames array is read by a new variant 28
                            // handler, that is, by ReportJsonTransform.parseFrame.
                            List frames = ReportJsonTransform.parseList(jsonReader, new DispatchHandler(28));
                            if (frames != null) {
                                builder.listValue = frames;
                                break;
                            } else {
                                throw new NullPointerException("Null frames");
                            }
                        case "importance":
                            builder.intValue = jsonReader.nextInt();
                            break;
                        case "name":
                            String name = jsonReader.nextString();
                            if (name != null) {
                                builder.textValue = name;
                                break;
                            } else {
                                throw new NullPointerException("Null name");
                            }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return builder.buildThread();
            }
            case 27: {
                DataEncoder encoder = ReportJsonTransform.JSON_ENCODER;
                // Keys fill the builder's slots: name goes to first, baseAddress to second, size
                // to third and uuid to fourth, and buildBinaryImage assembles them.
                FieldBuilder builder = new FieldBuilder(13);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    nextName.hashCode();
                    switch (nextName) {
                        case "size":
                            builder.third = jsonReader.nextLong();
                            break;
                        case "name":
                            String name = jsonReader.nextString();
                            if (name != null) {
                                builder.first = name;
                                break;
                            } else {
                                throw new NullPointerException("Null name");
                            }
                        case "uuid":
                            // The uuid arrives as NO_WRAP Base64, and the decoded bytes are turned
                            // into a String with ModelCharsets.CHARSET rather than kept as bytes.
                            builder.fourth = new String(Base64.decode(jsonReader.nextString(), 2), ModelCharsets.CHARSET);
                            break;
                        case "baseAddress":
                            builder.second = jsonReader.nextLong();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return builder.buildBinaryImage();
            }
            case 28:
                return ReportJsonTransform.parseFrame(jsonReader);
            default:
                return ReportJsonTransform.parseFrame(jsonReader);
        }
    }
}
