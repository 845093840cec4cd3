/*
 * Writes a source name and optional extra fields as one JSON object. source is fixed at
 * construction; extraFields can be assigned later and is written key by key after source.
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
 * Holds a source name and additional fields.
 */
public final class SourceInfo implements JsonWritable {

    /**
     * Source name.
     */
    public final String source;

    public Map extraFields;

    public SourceInfo(String source) {
        this.source = source;
    }

    @Override
    public void write(JsonWriter writer, WriteContext context) throws IOException {
        SdkInstanceHandler sdkInstanceHandler = (SdkInstanceHandler) writer;
        sdkInstanceHandler.beginObject();

        // A null source omits the key, giving {} when extraFields is also null.
        if (source != null) {
            sdkInstanceHandler.name("source");
            // source goes through objectValue with the context, not through stringValue as
            // ProductInfo's name does.
            sdkInstanceHandler.objectValue(context, source);
        }
        if (extraFields != null) {
            for (String key : (Set<String>) extraFields.keySet()) {
                ResultUtils.writeMapValue(extraFields, key, sdkInstanceHandler, key, context);
            }
        }
        sdkInstanceHandler.endObject();
    }
}
