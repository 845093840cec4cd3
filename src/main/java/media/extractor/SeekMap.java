package media.extractor;

import java.util.List;

/**
 * Contract mapping times to chunk indices and back, plus seek points near a time.
 */
public interface SeekMap {
    List getSeekPoints(long timeUs);

    int getChunkCount();

    int getChunkIndex(long timeUs);

    long getTimeUsForChunk(int chunkIndex);
}
