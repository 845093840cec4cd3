/*
 * Records a touch-move incremental event and writes base fields plus a data object with the
 * source, an optional positions list and the pointer id. Entries from customData join the data
 * object; those from extraData follow it at the top level.
 */
package app.replay.events;

import app.replay.serial.ReplayWritable;
import app.replay.serial.ReplayWriter;
import app.replay.serial.SerializeContext;

import ep.SdkInstanceHandler;

import fr.LockObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * TouchMoveEvent.
 */
public final class TouchMoveEvent extends IncrementalEvent implements ReplayWritable {

    /**
     * Pointer positions; written only when not empty.
     */
    public List positions;

    /**
     * Written even when positions is left out, as 0 if never set.
     */
    public int pointerId;

    public Map customData;
    public Map extraData;

    /**
     * TouchMoveEvent.
     */
    public TouchMoveEvent() {
        super(IncrementalSource.TouchMove);
    }

    @Override
    public final void writeTo(ReplayWriter writer, SerializeContext context) throws IOException {
        SdkInstanceHandler out = (SdkInstanceHandler) writer;

        // BEGINNING
        out.beginObject();

        LockObject.writeBaseFields(this, out, context);

        out.name("data");

        // DATA
        out.beginObject();

        out.name("source");
        out.value(context, payload);

        // A null list and an empty list both leave out the key, so readers never see an empty
        // positions array.
        if (positions != null && !positions.isEmpty()) {
            out.name("positions");
            out.value(context, positions);
        }

        out.name("pointerId");
        out.value(pointerId);

        if (customData != null) {
            for (Object key : customData.keySet()) {
                out.name((String) key);
                out.value(context, customData.get(key));
            }
        }

        // DATA END
        out.endObject();

        // Comes after the data object closes, so these keys are top-level siblings of data.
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
