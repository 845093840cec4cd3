package image.decode

import android.content.Context

/** Decodes one image source into a drawable. */
interface Decoder {
    suspend fun decode(): DecodedResult?
}

/** Gives a [Decoder] for a fetched source, or null when the source is not its kind. */
interface DecoderFactory {
    fun create(planItem: PlanItem, result: StepResult, screenDelayTrigger: ScreenDelayTriggerHolder): Decoder?
}

/** A fetched image: its bytes and the MIME type the fetcher reported, if any. */
class PlanItem(val source: ImageSource, val mimeType: String?)

/** The options of one image request: the context its resources come from. */
class StepResult(val context: Context)

/** The image loader a decoder is created for. */
class ScreenDelayTriggerHolder

/** Decodes a source while [LockedDecoder] holds its permit. */
internal interface ScreenDelayTrigger {
    fun decodeLockedSource(source: ImageSource, options: StepResult): DecodedResult
}
