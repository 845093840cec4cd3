package app.image;

import decoder.FramePool;

/**
 * The image decoder's pool of output frames.
 */
public abstract class FrameDecoder extends FramePool {

    protected FrameDecoder(PooledFrame[] frames) {
        super(frames);
    }
}
