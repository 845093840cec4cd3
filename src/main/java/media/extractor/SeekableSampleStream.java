/*
 * A MediaDecoder that can also be repositioned to a given time.
 */
package media.extractor;

import decoder.MediaDecoder;

public interface SeekableSampleStream extends MediaDecoder {
    void seekToUs(long positionUs);
}
