/*
 * Serializes a breadcrumb custom event as nested objects: base fields, then a data object holding
 * the tag and a payload object. writeTo casts the writer to SdkInstanceHandler and opens and
 * closes objects in strict pairs, skipping null optional fields. Keys from customData land inside
 * payload, plugins inside data, and extraData at the top level.
 */
package app.replay.events;

import app.replay.serial.ReplayLevel;
import app.replay.serial.ReplayWritable;
import app.replay.serial.ReplayWriter;
import app.replay.serial.SerializeContext;

import ep.SdkInstanceHandler;

import fr.LockObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;

/**
 * BreadcrumbEvent.
 */
public final class BreadcrumbEvent extends BaseEvent implements ReplayWritable {

    public String tag;

    public String type;

    public double timestamp;

    public String category;

    public String message;

    public ReplayLevel level;

    public Map data;

    public Map plugins;

    public Map customData;
    public Map extraData;

    /**
     * BreadcrumbEvent.
     */
    public BreadcrumbEvent() {
        super(EventType.Custom);
        // The source is always Custom; this fixed tag is written under data.
        this.tag = "breadcrumb";
    }

    @Override
    public final void writeTo(ReplayWriter writer, SerializeContext context) throws IOException {
        // Passing any other ReplayWriter throws ClassCastException here.
        SdkInstanceHandler out = (SdkInstanceHandler) writer;

        //BEGINNING
        out.beginObject();

        LockObject.writeBaseFields(this, out, context);

        out.name("data");

        // DATA
        out.beginObject();

        out.name("tag");
        out.value(tag);

        out.name("payload");

        // PAYLOAD
        out.beginObject();

        if (type != null) {
            out.name("type");
            out.value(type);
        }

        out.name("timestamp");
        // timestamp is a primitive, so it is written every time, for example 0.0 when never set.
        out.value(context, BigDecimal.valueOf(timestamp));

        if (category != null) {
            out.name("category");
            out.value(category);
        }

        if (message != null) {
            out.name("message");
            out.value(message);
        }

        if (level != null) {
            out.name("level");
            out.value(context, level);
        }

        if (data != null) {
            out.name("data");
            out.value(context, data);
        }

        if (customData != null) {
            for (Object key : customData.keySet()) {
                // Keys are cast to String, so a non-String key throws ClassCastException partway
                // through the write.
                out.name((String) key);
                out.value(context, customData.get(key));
            }
        }

        // PAYLOAD END
        out.endObject();

        // Written after payload closes, so plugin entries sit beside tag and payload.
        if (plugins != null) {
            for (Object key : plugins.keySet()) {
                out.name((String) key);
                out.value(context, plugins.get(key));
            }
        }

        // DATA END
        out.endObject();

        // Written after data closes, so these keys sit beside the base fields at the top level.
        if (extraData != null) {
            for (Object key : extraData.keySet()) {
                out.name((String) key);
                out.value(context, extraData.get(key));
            }
        }

        // END
        out.endObject();
    }
}
