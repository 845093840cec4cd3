/*
 * Contract for parsing byte ranges into an OutputConsumer at a SeekPosition, building a SeekMap
 * from an index range, and resetting state.
 */
package media.extractor;

import util.OutputConsumer;

public interface ChunkParser {

    int getNumTracks();

    void parseChunk(byte[] data, int offset, int length, SeekPosition seekPosition, OutputConsumer outputWriter);

    SeekMap parseIndex(byte[] data, int offset, int length);

    void reset();
}
