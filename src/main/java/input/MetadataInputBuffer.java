package input;

import decoder.DecoderInputBuffer;

/**
 * A decoder input buffer that holds metadata.
 */
public final class MetadataInputBuffer extends DecoderInputBuffer {

    public long subsampleOffsetUs;

    public MetadataInputBuffer() {
        super(1);
    }
}
