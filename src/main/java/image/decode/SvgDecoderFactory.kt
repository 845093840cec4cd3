package image.decode

/**
 * A [DecoderFactory] that creates a [LandingMilestoneProcessor] for SVG images.
 *
 * @param enableFallback Passed on to each decoder that is created.
 */
class SvgDecoderFactory(private val enableFallback: Boolean = true) : DecoderFactory {

    override fun create(
        planItem: PlanItem,
        result: StepResult,
        screenDelayTrigger: ScreenDelayTriggerHolder
    ): Decoder? {
        if (!isApplicable(planItem.source, planItem.mimeType)) return null
        return LandingMilestoneProcessor(
            source = planItem.source,
            options = result,
            enableFallback = enableFallback
        )
    }

    private fun isApplicable(source: ImageSource, mimeType: String?): Boolean {
        // A matching MIME type is enough. Otherwise the content is sniffed.
        return mimeType == "image/svg+xml" || isSvg(source)
    }

    // Looks for the SVG markers within the first 1024 bytes
    private fun isSvg(source: ImageSource): Boolean {
        // Both checks must pass: the data starts with SVG_PREFIX, and SVG_HEADER appears within
        // the first 1024 bytes. rangeEquals and indexOf only buffer bytes, so the decoder can
        // still read them.
        return source.source().rangeEquals(0, SVG_PREFIX) &&
                source.source().indexOf(SVG_HEADER, 0, 1024) != -1L
    }

    /**
     * Equality depends only on enableFallback, so factories with the same setting compare equal.
     */
    override fun equals(other: Any?) = other is SvgDecoderFactory && enableFallback == other.enableFallback
    override fun hashCode() = enableFallback.hashCode()
}
