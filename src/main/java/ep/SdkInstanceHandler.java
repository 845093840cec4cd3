package ep;

import app.replay.serial.ReplayWritable;
import app.replay.serial.ReplayWriter;
import app.replay.serial.SerializeContext;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/** The replay JSON writer: Gson's stream writer, with the value rule for any object. */
public class SdkInstanceHandler extends JsonWriter implements ReplayWriter {

    public SdkInstanceHandler(Writer out) {
        super(out);
    }

    /** null, text, booleans and numbers as themselves, a writable value writes itself, collections and arrays
     * as arrays, maps as objects (keys as text), anything else as its text. */
    public void value(SerializeContext context, Object value) throws IOException {
        if (value == null) {
            nullValue();
        } else if (value instanceof String || value instanceof Character) {
            value(value.toString());
        } else if (value instanceof Boolean) {
            value((boolean) (Boolean) value);
        } else if (value instanceof Number) {
            value((Number) value);
        } else if (value instanceof ReplayWritable) {
            ((ReplayWritable) value).writeTo(this, context);
        } else if (value instanceof Collection) {
            beginArray();
            for (Object item : (Collection<?>) value) {
                value(context, item);
            }
            endArray();
        } else if (value.getClass().isArray()) {
            beginArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                value(context, Array.get(value, i));
            }
            endArray();
        } else if (value instanceof Map) {
            beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                name(String.valueOf(entry.getKey()));
                value(context, entry.getValue());
            }
            endObject();
        } else {
            value(value.toString());
        }
    }
}
