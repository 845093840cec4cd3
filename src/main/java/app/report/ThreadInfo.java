/*
 * Mutable description of one thread that writes itself as a JSON object. Every field is a nullable
 * boxed value or object, and write emits a key only for a non-null field. The order is fixed: id,
 * priority, name, state, the four flags, stacktrace, held_locks, then extra fields.
 */
package app.report;

import app.json.JsonWritable;
import app.json.JsonWriter;
import app.json.WriteContext;

import app.activityresult.ResultUtils;
import app.jsonwriter.SdkInstanceHandler;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * Serializable information about a thread.
 */
public final class ThreadInfo implements JsonWritable {

    public String name;
    public Integer priority;
    public Long id;
    public String state;
    public Boolean crashed;
    public Boolean current;
    public Boolean daemon;
    public Boolean main;
    public Map extraFields;
    public Map heldLocks;
    public ShowInstitutionPickerCoroutine stacktrace;

    @Override
    public void write(JsonWriter writer, WriteContext context) throws IOException {
        SdkInstanceHandler sdkInstanceHandler = (SdkInstanceHandler) writer;
        sdkInstanceHandler.beginObject();

        if (id != null) {
            sdkInstanceHandler.name("id");
            // With id 1, name worker and every other field null, the output is
            // {"id":1,"name":"worker"}.
            sdkInstanceHandler.numberValue(id);
        }
        if (priority != null) {
            sdkInstanceHandler.name("priority");
            sdkInstanceHandler.numberValue(priority);
        }
        if (name != null) {
            sdkInstanceHandler.name("name");
            sdkInstanceHandler.stringValue(name);
        }
        if (state != null) {
            sdkInstanceHandler.name("state");
            sdkInstanceHandler.stringValue(state);
        }
        // Boxed Booleans let false be written explicitly, while null omits the key.
        if (crashed != null) {
            sdkInstanceHandler.name("crashed");
            sdkInstanceHandler.booleanValue(crashed);
        }
        if (current != null) {
            sdkInstanceHandler.name("current");
            sdkInstanceHandler.booleanValue(current);
        }
        if (daemon != null) {
            sdkInstanceHandler.name("daemon");
            sdkInstanceHandler.booleanValue(daemon);
        }
        if (main != null) {
            sdkInstanceHandler.name("main");
            sdkInstanceHandler.booleanValue(main);
        }
        if (stacktrace != null) {
            sdkInstanceHandler.name("stacktrace");
            sdkInstanceHandler.objectValue(context, stacktrace);
        }
        if (heldLocks != null) {
            // This is the only key that differs from its field name.
            sdkInstanceHandler.name("held_locks");
            sdkInstanceHandler.objectValue(context, heldLocks);
        }
        if (extraFields != null) {
            // Extra fields always come last, after every fixed key.
            for (String key : (Set<String>) extraFields.keySet()) {
                ResultUtils.writeMapValue(extraFields, key, sdkInstanceHandler, key, context);
            }
        }
        sdkInstanceHandler.endObject();
    }
}
