package decoder;

import java.util.ArrayDeque;

/**
 * The buffers a decoder hands out and takes back: {@code slots[0, count)} are the free output
 * buffers, {@code available} the queued input waiting to be decoded; both are guarded by
 * {@code lock}, which a decode thread waits on.
 */
public abstract class FramePool {
    public final Object lock = new Object();
    public final ArrayDeque<Object> available = new ArrayDeque<>();
    public final DecoderOutputBuffer[] slots;
    public int count;

    protected FramePool(DecoderOutputBuffer[] slots) {
        this.slots = slots;
        this.count = slots.length;
    }
}
