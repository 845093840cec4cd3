/*
 * Base for handlers bound to a fixed track index and type, whose subclasses consume CallbackBuffer
 * objects in handleBuffer.
 */
package media.track;

import db.callback.CallbackBuffer;

public abstract class CodecHandler {
    public final int trackIndex;
    public final int trackType;

    public CodecHandler(int trackIndex, int trackType) {
        this.trackIndex = trackIndex;
        this.trackType = trackType;
    }

    public abstract void handleBuffer(CallbackBuffer buffer);
}
