/*
 * Decoder contract: set an output listener, dequeue input and output buffers as untyped objects,
 * seek, flush and release.
 */
package decoder;

import media.extractor.TimedSampleBuffer;

public interface MediaDecoder {

    void setOutputListener(TimedSampleBuffer timedSampleBuffer);

    Object dequeueOutputBuffer();

    Object dequeueInputBuffer();

    void seekTo(long q);

    void flush();

    void release();
}
