package media

import decoder.DecoderInputBuffer

/**
 * An input buffer that accumulates the data of several [DecoderInputBuffer]s.
 */
class BatchBuffer : DecoderInputBuffer(2) {
    /** The number of buffers accumulated in the batch buffer. */
    var bufferCount: Int = 0

    /** The timestamp of the most recent buffer queued to the batch buffer. */
    var lastSampleTimeUs: Long = 0

    /** The maximum number of buffers that can be accumulated in the batch. */
    var maxBufferCount: Int = 32

    /**
     * Only bufferCount is reset. lastSampleTimeUs and maxBufferCount keep their values.
     */
    override fun clear() {
        super.clear()
        bufferCount = 0
    }

    /**
     * Appends the provided [DecoderInputBuffer] to the accumulated batch of buffers, if
     * possible.
     *
     * @param inputBuffer A [DecoderInputBuffer] to append.
     * @return A boolean on whether the provided inputBuffer was accepted or not.
     */
    fun append(inputBuffer: DecoderInputBuffer): kotlin.Boolean {
        // Buffers carrying any of these flags cannot be batched.
        require(!inputBuffer.hasFlags(1073741824))
        require(!inputBuffer.hasFlags(268435456))
        require(!inputBuffer.hasFlags(4))
        if (!canAppendSample(inputBuffer)) {
            return false
        }
        // Post-increment, so only the first buffer sets the batch timestamp. Its flag 1 is the
        // only flag carried over.
        if (bufferCount++ == 0) {
            timeUs = inputBuffer.timeUs
            if (inputBuffer.hasFlags(1)) {
                flags = 1
            }
        }

        val inputData = inputBuffer.data
        if (inputData != null) {
            // Grows data first so the put cannot overflow.
            ensureSpaceForWrite(inputData.remaining())
            this.data!!.put(inputData)
        }

        lastSampleTimeUs = inputBuffer.timeUs
        return true
    }

    /** Returns whether the batch buffer has accumulated any buffers. */
    fun hasData(): kotlin.Boolean {
        return bufferCount > 0
    }

    /**
     * Returns whether there is room to append a buffer to the batch.
     *
     * @param nextBuffer The buffer to possibly append.
     * @return A boolean on whether there is room to append another buffer in the batch buffer.
     */
    private fun canAppendSample(nextBuffer: DecoderInputBuffer): kotlin.Boolean {
        // An empty batch accepts any buffer, whatever its size. Otherwise the limits are
        // maxBufferCount buffers and 3,072,000 bytes in total. For example, 3,000,000 written plus
        // 80,000 more is refused. Missing data on either side passes.
        if (!hasData()) {
            return true
        }
        if (bufferCount >= maxBufferCount) {
            return false
        }
        val nextData = nextBuffer.data ?: return true
        val currentData = data ?: return true
        return currentData.position() + nextData.remaining() <= 3072000
    }
}
