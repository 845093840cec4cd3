package media.cache;

import decoder.FramePool;
import media.extractor.ReturnToPoolTask;

/**
 * The subtitle decoder's pool of output buffers (written from ReturnToPoolTask, which hands its
 * buffer back to it).
 */
public abstract class BufferPool extends FramePool {

    protected BufferPool(ReturnToPoolTask[] buffers) {
        super(buffers);
    }
}
