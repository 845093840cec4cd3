/*
 * Runs a MediaCodec in asynchronous mode behind the CodecApi interface. configure starts the
 * callback queue's thread, registers that queue as the codec's callback on it, then configures and
 * starts the codec. The queue's ring buffers, exceptions and formats are shared between that
 * thread and the caller, always under callback.lock. The dequeue methods rethrow any stored error
 * first, then take one index from a ring buffer, or return -1. flush and release coordinate the
 * listener, the codec and the queue. state moves from STATE_CREATED through STATE_STARTED, set by
 * configure, to STATE_RELEASED.
 */
package media

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.view.Surface
import app.host.DrawDeferredRunnable
import decoder.CryptoInfo
import platform.DeviceInfo
import video.RenderedFrameListener
import java.nio.ByteBuffer

class CodecWrapper /** Creates an instance.  */ constructor(
    val codec: MediaCodec,
    codecHandlerThread: HandlerThread,
    val listener: CodecListener
) : CodecApi {
    /**
     * Holds every piece of state shared with the codec's callback thread; each access here is made
     * while holding its lock.
     */
    val callback: CodecCallbackQueue
    var state: kotlin.Int = 0
    /**
     * Set only after codec.release() has been called, so a second release() call does not release
     * the codec again.
     */
    var released: Boolean = false

    init {
        callback = CodecCallbackQueue(codecHandlerThread)
        state = CodecWrapper.STATE_CREATED
    }

    /**
     * Parameters and input buffers go to the listener rather than straight to the codec.
     */
    override fun setParameters(params: Bundle) = listener.setParameters(params)

    override fun queueInputBuffer(
        index: kotlin.Int,
        offset: kotlin.Int,
        size: kotlin.Int,
        presentationTimeUs: kotlin.Long
    ) = listener.queueInputBuffer(index, offset, size, presentationTimeUs)

    override fun queueSecureInputBuffer(
        index: kotlin.Int,
        info: CryptoInfo,
        presentationTimeUs: kotlin.Long,
        flags: kotlin.Int
    ) = listener.queueSecureInputBuffer(index, info, presentationTimeUs, flags)

    /**
     * Does nothing, so the codec, the listener and the callback queue all keep their state.
     */
    override fun reset() = Unit


    /**
     * Throws IllegalStateException while no format has been recorded yet.
     */
    override fun getOutputFormat(): MediaFormat {
        synchronized(callback.lock) {
            return callback.currentFormat ?: throw IllegalStateException()
        }
    }

    override fun renderOutputBufferAtTime(
        index: kotlin.Int,
        renderTimestampNs: kotlin.Long
    ) = codec.releaseOutputBuffer(index, renderTimestampNs)


    /**
     * Order matters here: the listener is flushed before the codec. Then, under the lock, the
     * pending flush count is raised and a runnable is posted to the callback thread, so both
     * dequeue methods return -1 until that count drops. In asynchronous mode a flushed codec must
     * be started again before it delivers buffers, hence the final start().
     */
    override fun flush() {
        listener.flush()
        codec.flush()
        synchronized(callback.lock) {
            callback.pendingFlushCount += 1L
            callback.handler.post(DrawDeferredRunnable(callback, 18))
        }
        codec.start()
    }

    override fun dequeueInputBufferIndex(): kotlin.Int {
        // Errors are raised in a fixed order: the listener's pending error, then the internal,
        // codec and crypto exceptions. Each stored exception is cleared before it is thrown, so it
        // surfaces only once.
        listener.maybeThrowPendingError()
        synchronized(callback.lock) {
            val internalException = callback.internalException
            if (internalException != null) {
                callback.internalException = null
                throw internalException
            }
            val codecException = callback.mediaCodecException
            if (codecException != null) {
                callback.mediaCodecException = null
                throw codecException
            }
            val cryptoException = callback.mediaCodecCryptoException
            if (cryptoException != null) {
                callback.mediaCodecCryptoException = null
                throw cryptoException
            }
            // Stays -1 (MediaCodec.INFO_TRY_AGAIN_LATER) when the queue is empty, a flush is
            // pending or the queue is shut down.
            var index = -1
            // Nothing is handed out while a flush is pending or after shutdown.
            if (!(callback.pendingFlushCount > 0L || callback.shutDown)) {
                val buffers = callback.availableInputBuffers
                val head = buffers.head
                if (head != buffers.tail) {
                    index = buffers.elements[head]
                    // `and` binds looser than `+`, so this computes (head + 1) masked; with
                    // capacityBitmask 7, head 7 wraps to 0.
                    buffers.head = head + 1 and buffers.capacityBitmask
                }
            }
            return index
        }
    }

    override fun setFrameRenderedListener(
        listener: RenderedFrameListener,
        handler: Handler
    ) {
        val frameRenderedCallback = FrameRenderedCallback(this, listener, 0)
        codec.setOnFrameRenderedListener(frameRenderedCallback, handler)
    }

    override fun dequeueOutputBufferIndex(
        bufferInfo: MediaCodec.BufferInfo
    ): kotlin.Int {
        listener.maybeThrowPendingError()
        synchronized(callback.lock) {
            val internalException = callback.internalException
            if (internalException != null) {
                callback.internalException = null
                throw internalException
            }
            val codecException = callback.mediaCodecException
            if (codecException != null) {
                callback.mediaCodecException = null
                throw codecException
            }
            val cryptoException = callback.mediaCodecCryptoException
            if (cryptoException != null) {
                callback.mediaCodecCryptoException = null
                throw cryptoException
            }
            // Nothing is handed out while a flush is pending or after shutdown.
            if (!(callback.pendingFlushCount > 0L || callback.shutDown)) {
                val buffers = callback.availableOutputBuffers
                val head = buffers.head
                if (head != buffers.tail) {
                    val index = buffers.elements[head]
                    buffers.head = buffers.capacityBitmask and head + 1
                    // A buffer index has a BufferInfo queued in the same order, which is copied
                    // into the caller's object.
                    if (index >= 0) {
                        kotlin.jvm.internal.p_2.K(callback.currentFormat)
                        val info = callback.bufferInfos.remove() as MediaCodec.BufferInfo
                        bufferInfo.set(info.offset, info.size, info.presentationTimeUs, info.flags)
                    } else if (index == -2) {
                        callback.currentFormat = callback.formats.remove() as MediaFormat
                    }
                    // Other negative codes are returned as they are.
                    return index
                }
            }
        }
        return -1
    }

    override fun releaseOutputBuffer(index: kotlin.Int, render: kotlin.Boolean) =
        codec.releaseOutputBuffer(index, render)

    override fun setFrameCallback(callback: OutputFrameCallback): kotlin.Boolean {
        synchronized(this.callback.lock) {
            this.callback.outputFrameCallback = callback
            return true
        }
    }

    override fun setVideoScalingMode(scalingMode: kotlin.Int) = codec.setVideoScalingMode(scalingMode)

    override fun getInputBuffer(index: kotlin.Int): ByteBuffer? {
        return codec.getInputBuffer(index)
    }

    override fun setOutputSurface(surface: Surface) = codec.setOutputSurface(surface)

    override fun getOutputBuffer(index: kotlin.Int): ByteBuffer? {
        return codec.getOutputBuffer(index)
    }

    /**
     * If started, the listener is shut down, then the queue is marked shut down, its thread quit
     * and its queues cleared. The finally block releases the codec even if that part throws.
     */
    override fun release() {
        try {
            if (state == CodecWrapper.STATE_STARTED) {
                listener.shutdown()
                synchronized(callback.lock) {
                    callback.shutDown = true
                    callback.callbackThread.quit()
                    callback.clearQueues()
                }
            }
            state = CodecWrapper.STATE_RELEASED
        } finally {
            if (!released) {
                try {
                    // On SDK 30 to 32 the codec is stopped before release; the inner finally still
                    // releases it if stop throws.
                    if (DeviceInfo.sdkInt >= 30 && DeviceInfo.sdkInt < 33) {
                        codec.stop()
                    }
                } finally {
                    codec.release()
                    released = true
                }
            }
        }
    }

    companion object {

        /** State right after construction.  */
        val STATE_CREATED: kotlin.Int = 0

        /** State after the codec was configured and started.  */
        val STATE_STARTED: kotlin.Int = 1

        /** State after the codec was released.  */
        val STATE_RELEASED: kotlin.Int = 2

        /**
         * Must run once, before any dequeue, since the queue's handler and thread are set up only
         * here.
         */
        fun configure(
            ref: CodecWrapper,
            format: MediaFormat?,
            surface: Surface?,
            crypto: MediaCrypto?,
            flags: kotlin.Int
        ) {
            val callback = ref.callback
            kotlin.jvm.internal.p_2.J(callback.handler == null)
            val thread = callback.callbackThread
            thread.start()
            // Codec callbacks are delivered on the queue's own thread through this handler.
            val handler = Handler(thread.looper)
            ref.codec.setCallback(callback, handler)
            callback.handler = handler
            Trace.beginSection("configureCodec")
            ref.codec.configure(format, surface, crypto, flags)
            Trace.endSection()
            // The listener is started after configure and before the codec starts, so it is ready
            // when the first callbacks arrive.
            ref.listener.start()
            Trace.beginSection("startCodec")
            ref.codec.start()
            Trace.endSection()
            ref.state = CodecWrapper.STATE_STARTED
        }

        /**
         * Appends the track kind to the given prefix, for example ("Track", 2) gives "TrackVideo"
         * and ("Track", 5) gives "TrackUnknown(5)".
         */
        fun trackTypeName(
            trackType: kotlin.Int,
            trackNameFromType: String
        ): String {
            val sb = StringBuilder(trackNameFromType)
            if (trackType == 1) {
                sb.append("Audio")
            } else if (trackType == 2) {
                sb.append("Video")
            } else {
                sb.append("Unknown(")
                sb.append(trackType)
                sb.append(")")
            }
            return sb.toString()
        }
    }
}
