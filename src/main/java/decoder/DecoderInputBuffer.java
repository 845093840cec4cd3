/*
 * Input buffer for a decoder that holds sample bytes in data, optional supplementalData, a
 * timestamp and a key-frame marker. ensureSpaceForWrite grows data while keeping the bytes already
 * written, and createBuffer allocates heap or direct storage according to bufferMode. flipBuffers
 * switches both buffers from writing to reading, and clear resets them for reuse.
 */
package decoder;

import androidx.media3.decoder.DecoderInputBuffer.InsufficientCapacityException;

import java.nio.ByteBuffer;

import media.Format;
import media.ModuleRegistry;

public class DecoderInputBuffer extends FlaggedBuffer {
    private static final int BUFFER_REPLACEMENT_MODE_NORMAL = 1;
    private static final int BUFFER_REPLACEMENT_MODE_DIRECT = 2;

    public final int padding = 0;
    public final int bufferMode;
    public ByteBuffer supplementalData;
    public Format drmSession;
    public ByteBuffer data;
    public boolean keyFrameOnly;
    public long timeUs;
    public final CryptoInfo cryptoInfo = new CryptoInfo();

    static {
        // Registers the module name once, when the class is first initialized.
        ModuleRegistry.register("media3.decoder");
    }

    public DecoderInputBuffer(int bufferMode) {
        this.bufferMode = bufferMode;
    }

    /**
     * Sets position to 0 and limit to capacity on both buffers but keeps their storage, so a
     * cleared buffer can be refilled without a new allocation.
     */
    public void clear() {
        this.flags = 0;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.clear();
        }

        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            byteBuffer2.clear();
        }

        this.keyFrameOnly = false;
    }

    /**
     * Mode 1 allocates on the heap and mode 2 allocates direct memory. Any other mode, such as 0,
     * throws InsufficientCapacityException with the current capacity (0 if data is null) and the
     * requested size.
     */
    public final ByteBuffer createBuffer(int size) {
        int mode = this.bufferMode;
        if (mode == BUFFER_REPLACEMENT_MODE_NORMAL) {
            return ByteBuffer.allocate(size);
        } else if (mode == BUFFER_REPLACEMENT_MODE_DIRECT) {
            return ByteBuffer.allocateDirect(size);
        } else {
            ByteBuffer currentData = this.data;

            int currentCapacity;
            if (currentData == null) {
                currentCapacity = 0;
            } else {
                currentCapacity = currentData.capacity();
            }

            throw new InsufficientCapacityException(currentCapacity, size);
        }
    }

    public final void ensureSpaceForWrite(int length) {
        // padding is always 0, so requiredLength equals length.
        int requiredLength = length + this.padding;
        ByteBuffer currentData = this.data;
        if (currentData == null) {
            this.data = this.createBuffer(requiredLength);
        } else {
            int capacity = currentData.capacity();
            int position = currentData.position();
            // Capacity must cover the bytes already written (position) plus the new length.
            // Example: capacity 100, position 80 and length 30 need 110, so a 110-byte buffer is
            // created.
            int requiredCapacity = requiredLength + position;
            if (capacity >= requiredCapacity) {
                this.data = currentData;
            } else {
                ByteBuffer newData = this.createBuffer(requiredCapacity);
                // The new buffer takes the old byte order, so multi-byte reads stay consistent
                // after growth.
                newData.order(currentData.order());
                if (position > 0) {
                    // flip sets limit to position and position to 0, so put copies exactly the
                    // written bytes and leaves newData positioned after them, ready for more
                    // writes.
                    currentData.flip();
                    newData.put(currentData);
                }

                this.data = newData;
            }
        }
    }

    /**
     * After writing, this sets each non-null buffer's limit to the bytes written and its position
     * to 0, so readers see exactly the written range.
     */
    public final void flipBuffers() {
        ByteBuffer buffer = this.data;
        if (buffer != null) {
            buffer.flip();
        }

        buffer = this.supplementalData;
        if (buffer != null) {
            buffer.flip();
        }

    }
}
