/*
 * Wraps a decoded bitmap in an output buffer that returns itself to its pool for reuse when
 * rendered.
 */
package app.image;

import android.graphics.Bitmap;

import decoder.DecoderOutputBuffer;
import decoder.FramePool;

public final class PooledFrame extends DecoderOutputBuffer {
    public final FrameDecoder pool;
    public Bitmap bitmap2;

    public PooledFrame(FrameDecoder pool) {
        this.pool = pool;
    }

    @Override
    public final void render() {
        FramePool pool = this.pool;
        // Under the pool's lock it clears itself, stores itself at slots[count] and bumps count,
        // then wakes one thread waiting on that lock if pool.available is non-empty.
        synchronized (pool.lock) {
            clear();
            int count = pool.count;
            pool.count = count + 1;
            pool.slots[count] = this;
            if (!pool.available.isEmpty() && pool.count > 0) {
                pool.lock.notify();
            }
        }
    }
}
