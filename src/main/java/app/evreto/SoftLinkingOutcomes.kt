package app.evreto

/** The soft-linking outcomes that carry nothing: linked (or nothing to link), and already failed. */
object SoftLinkingOutcomes {
    @JvmField
    val Success: SoftLinkingErrorHolder = HandlerVariant.FIRST

    @JvmField
    val Duplicate: SoftLinkingErrorHolder = HandlerVariant.SECOND
}
