package media.extractor;

import decoder.PooledDecoder;

import media.cache.BufferPool;

public final class ReturnToPoolTask extends OffsetSeekMap {
    public final BufferPool pool;

    public ReturnToPoolTask(BufferPool bufferPool) {
        this.pool = bufferPool;
    }

    @Override
    public final void render() {
        PooledDecoder pool2 = this.pool;
        // Clearing and re-adding happen under the pool lock, so the decoder thread never sees a
        // half-returned buffer.
        synchronized (pool2.lock) {
            clear();
            // Post-increment: the buffer goes into the slot at the old count.
            int i = pool2.availableOutputBufferCount;
            pool2.availableOutputBufferCount = i + 1;
            pool2.availableOutputBuffers[i] = this;
            boolean isEmpty = pool2.inputQueue.isEmpty();
            // Wake the decoder thread once it has both input and a free output buffer.
            if (!isEmpty && pool2.availableOutputBufferCount > 0) {
                pool2.lock.notify();
            }
        }
    }
}
