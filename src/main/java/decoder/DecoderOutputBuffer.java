/*
 * Base for decoder output buffers: clear resets flags, timestamp and the decode-only marker, and
 * subclasses define render.
 */
package decoder;

public abstract class DecoderOutputBuffer extends FlaggedBuffer {

    public boolean decodeOnly;
    public long timeUs;

    public void clear(){
        this.flags = 0;
        this.timeUs = 0L;
        this.decodeOnly = false;
    }

    public abstract void render();

}
