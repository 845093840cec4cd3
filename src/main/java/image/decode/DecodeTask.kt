/*
 * Runs one of two deferred jobs chosen by kind, with target and argument cast to the types that
 * job needs. Kind 0 decodes a drawable with the platform ImageDecoder. When the decoder asks for
 * filtering and the bytes need it, the data is first copied through FilteredSource into a temp
 * file in the cache directory.
 */
package image.decode

import android.content.Context
import android.graphics.ImageDecoder
import io.intercom.android.sdk.blocks.ConversationRatingCard
import kotlin.jvm.internal.Ref
import okio.buffer

internal class DecodeTask(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val decoder = target as TermsContinuation
                val sharedRef = argument as kotlin.jvm.internal.g0_2
                // Shared with the listener; any decoder left in it is closed in the finally block,
                // and the source is closed on every exit.
                val imageDecoder = Ref.ObjectRef<ImageDecoder?>()
                var source: ImageSource = decoder.source
                if (decoder.filterSource && ConsumableEvent.needsFiltering(source.source())) {
                    val context = decoder.options.context
                    source = TempFileSource(
                        bufferedSource = FilteredSource(source.source()).buffer(),
                        directoryProvider = { context.cacheDir },
                        metadata = null
                    )
                }
                try {
                    return ImageDecoder.decodeDrawable(
                        decoder.createDecoderSource(source),
                        HeaderDecodedListener(imageDecoder, decoder, sharedRef)
                    )
                } finally {
                    imageDecoder.element?.close()
                    source.close()
                }
            }
            else -> return ConversationRatingCard.a(target as ConversationRatingCard, argument as Context)
        }
    }
}
