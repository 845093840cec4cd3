package metadata;

import java.nio.ByteBuffer;

import input.MetadataInputBuffer;
import media.MetadataList;

/**
 * A metadata decoder that reads the whole of an input buffer's data.
 */
public abstract class BufferMetadataDecoder {

    public final MetadataList decode(MetadataInputBuffer inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        return decode(inputBuffer, buffer);
    }

    public abstract MetadataList decode(MetadataInputBuffer inputBuffer, ByteBuffer inputBufferData);
}
