package media.extractor;

import decoder.FramePool;

import media.cache.BufferPool;

public final class ReturnToPoolTask extends OffsetSeekMap {
    public final BufferPool pool;

    public ReturnToPoolTask(BufferPool bufferPool) {
        this.pool = bufferPool;
    }

    @Override
    public final void render() {
        FramePool pool2 = this.pool;
        // Clearing and re-adding happen under the pool lock, so the decoder thread never sees a
        // half-returned buffer.
        synchronized (pool2.lock) {
            clear();
            // Post-increment: the buffer goes into the slot at the old count.
            int i = pool2.count;
            pool2.count = i + 1;
            pool2.slots[i] = this;
            boolean isEmpty = pool2.available.isEmpty();
            // Wake the decoder thread once it has both input and a free output buffer.
            if (!isEmpty && pool2.count > 0) {
                pool2.lock.notify();
            }
        }
    }
}
