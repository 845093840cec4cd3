/*
 * Decoder output buffer that also serves as a SeekMap by forwarding each query to a delegate map
 * shifted by timeOffsetUs: times going in are reduced by the offset, and chunk times coming out
 * are increased by it. initialize must run before any SeekMap call, because each call requires a
 * non-null delegate, and clear drops the delegate again.
 */
package media.extractor;

import decoder.DecoderOutputBuffer;

import java.util.List;
import java.util.Objects;

public abstract class OffsetSeekMap extends DecoderOutputBuffer implements SeekMap {

    public long timeOffsetUs;

    public SeekMap delegate;

    @Override
    public final void clear() {
        super.clear();
        this.delegate = null;
    }

    public final void initialize(long timeUs, SeekMap seekMap, long timeOffsetUs) {
        super.timeUs = timeUs;
        this.delegate = seekMap;
        // Long.MAX_VALUE means no explicit offset; fall back to the buffer time.
        if (timeOffsetUs == Long.MAX_VALUE) {
            timeOffsetUs = timeUs;
        }
        this.timeOffsetUs = timeOffsetUs;
    }

    @Override
    public final int getChunkIndex(long timeUs) {
        SeekMap seekMap = this.delegate;
        // Throws NullPointerException before initialize or after clear.
        Objects.requireNonNull(seekMap);
        // With an offset of 1000000, a query for 1500000 asks the delegate about 500000.
        return seekMap.getChunkIndex(timeUs - this.timeOffsetUs);
    }

    @Override
    public final long getTimeUsForChunk(int chunkIndex) {
        SeekMap seekMap = this.delegate;
        Objects.requireNonNull(seekMap);
        // The inverse shift: a delegate time of 500000 with an offset of 1000000 is reported as
        // 1500000.
        return seekMap.getTimeUsForChunk(chunkIndex) + this.timeOffsetUs;
    }

    @Override
    public final int getChunkCount() {
        SeekMap seekMap = this.delegate;
        Objects.requireNonNull(seekMap);
        return seekMap.getChunkCount();
    }

    @Override
    public final List getSeekPoints(long timeUs) {
        SeekMap seekMap = this.delegate;
        Objects.requireNonNull(seekMap);
        return seekMap.getSeekPoints(timeUs - this.timeOffsetUs);
    }
}
