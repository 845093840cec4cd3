/*
 * Bundles the track output and timestamp adjuster given at construction with mutable flags and a
 * timestamp. It also owns a scratch bit reader over its own 64-byte array, and contains no parsing
 * logic.
 */
package app.media.parser;

import app.media.util.ParsableBitArray;
import app.media.util.TimestampAdjuster;

public final class StreamReaderState {
    public boolean headerFlag;
    public boolean timestampFlag;
    public boolean seenFlag;
    public long timestampUs;
    public final ParsableBitArray scratchBits;
    public final TimestampAdjuster timestampAdjuster;
    public final TrackOutput output;

    public StreamReaderState(TrackOutput trackOutput, TimestampAdjuster timestampAdjuster) {
        this.output = trackOutput;
        this.timestampAdjuster = timestampAdjuster;
        this.scratchBits = new ParsableBitArray(new byte[64], 0, null);
    }
}
