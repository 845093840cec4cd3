/*
 * Writes one sample of a pointer trail as a flat object with id, x, y and timeOffset, followed by
 * any extra entries.
 */
package app.replay.events;

import app.replay.serial.ReplayWritable;
import app.replay.serial.ReplayWriter;
import app.replay.serial.SerializeContext;

import ep.SdkInstanceHandler;

import java.io.IOException;
import java.util.Map;

/**
 * PointerSample - single sample in a trail of positions.
 */
public final class PointerSample implements ReplayWritable {

    public int id;

    public float x;

    public float y;

    public long timeOffset;
    public Map extra;

    @Override
    public final void writeTo(ReplayWriter writer, SerializeContext context) throws IOException {
        // Needs an SdkInstanceHandler writer; any other ReplayWriter throws ClassCastException
        // here.
        SdkInstanceHandler out = (SdkInstanceHandler) writer;

        out.beginObject();

        out.name("id");
        out.value(id);

        out.name("x");
        out.value(x);

        out.name("y");
        out.value(y);

        out.name("timeOffset");
        out.value(timeOffset);

        // Extra keys are cast to String and written in the map's iteration order, after the four
        // fixed fields.
        if (extra != null) {
            for (Object key : extra.keySet()) {
                out.name((String) key);
                out.value(context, extra.get(key));
            }
        }

        out.endObject();
    }
}
