/*
 * DecoderInputBuffer, constructed with argument 1, that adds a mutable offsetUs field.
 */
package media.extractor;

import decoder.DecoderInputBuffer;

public class TimedSampleBuffer extends DecoderInputBuffer {
    public long offsetUs;

    public TimedSampleBuffer() {
        super(1);
    }
}
