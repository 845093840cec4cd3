/*
 * Represents one mouse or touch interaction as an incremental event whose source is
 * MouseInteraction, written as base fields plus a data object. Data always holds source, type, id,
 * coordinates, pointerType and pointerId, then any customData keys; extraData keys follow at the
 * top level. The writer must be an SdkInstanceHandler, and the begin and end calls must stay
 * paired.
 */
package app.replay.events;

import app.replay.serial.ReplayWritable;
import app.replay.serial.ReplayWriter;
import app.replay.serial.SerializeContext;

import ep.SdkInstanceHandler;

import fr.LockObject;

import java.io.IOException;
import java.util.Map;

/**
 * MouseInteractionEvent.
 */
public final class MouseInteractionEvent extends IncrementalEvent implements ReplayWritable {

    public InteractionType interactionType;

    public int id;

    /**
     * X-position of mouse interaction.
     */

    public float x;

    /**
     * Y-position of mouse interaction.
     */

    public float y;

    /**
     * Pointer type; 2 by default.
     */

    public int pointerType;
    /**
     * id of this pointer in multi-touch.
     */

    public int pointerId;

    public Map customData;
    public Map extraData;

    /**
     * MouseInteractionEvent.
     */
    public MouseInteractionEvent() {
        super(IncrementalSource.MouseInteraction);
        // Primitive fields start at 0, so a fresh event writes id 0 and pointerId 0.
        this.pointerType = 2;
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

        out.name("type");
        out.value(context, interactionType);

        out.name("id");
        out.value(id);

        out.name("x");
        out.value(x);

        out.name("y");
        out.value(y);

        out.name("pointerType");
        out.value(pointerType);

        out.name("pointerId");
        out.value(pointerId);

        if (customData != null) {
            for (Object key : customData.keySet()) {
                // Keys are cast to String, so a non-String key throws ClassCastException and stops
                // the write midway.
                out.name((String) key);
                out.value(context, customData.get(key));
            }
        }

        // DATA END
        out.endObject();

        // Placed after data closes, so these keys sit beside the base fields rather than inside
        // data.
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
