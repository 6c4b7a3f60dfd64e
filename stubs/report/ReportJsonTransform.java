// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// reading parts of a crash report from JSON, each into a map of its known fields.
package report;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import builders.FieldBuilder;

import json.ReaderParser;

public final class ReportJsonTransform {

    public static final DataEncoder JSON_ENCODER = new DataEncoder() {
    };

    private ReportJsonTransform() {
    }

    public static Object parseEntry(JsonReader reader) throws IOException {
        return readObject(reader, 2, "key", "value");
    }

    public static Object parseAttribute(JsonReader reader) throws IOException {
        return readObject(reader, 2, "name", "value");
    }

    public static Object parseRecord(JsonReader reader) throws IOException {
        return readObject(reader, 1, "type", "reason");
    }

    public static Object parseFrame(JsonReader reader) throws IOException {
        return readObject(reader, 2, "pc", "symbol", "file", "offset", "importance");
    }

    /** Reads a JSON array, each element with the given parser. */
    public static List parseList(JsonReader reader, ReaderParser parser) throws IOException {
        ArrayList list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.parse(reader));
        }
        reader.endArray();
        return Collections.unmodifiableList(list);
    }

    /** Reads an object's named fields, skipping others; the first {@code required} names must be present. */
    private static Map<String, Object> readObject(JsonReader reader, int required, String... names) throws IOException {
        List<String> known = Arrays.asList(names);
        Map<String, Object> fields = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (!known.contains(name)) {
                reader.skipValue();
            } else if (reader.peek() == JsonToken.NUMBER) {
                fields.put(name, reader.nextLong());
            } else if (reader.peek() == JsonToken.BOOLEAN) {
                fields.put(name, reader.nextBoolean());
            } else {
                fields.put(name, reader.nextString());
            }
        }
        reader.endObject();
        Object[] pairs = new Object[required * 2];
        for (int i = 0; i < required; i++) {
            pairs[2 * i] = names[i];
            pairs[2 * i + 1] = fields.get(names[i]);
        }
        FieldBuilder.requireAll(pairs);
        return fields;
    }
}
