package au.com.valbetec.data.lending

/**
 * Equality compares the lambda by identity, and toString prints the lambda rather than the URL it
 * returns.
 */
data class `DeclineReason$ErrorSpec$Action$WebPage`(val urlProvider: () -> String) : ActivitiesState() {
    // Keeps the short name in the string form.
    override fun toString(): String = "WebPage(urlProvider=$urlProvider)"
}
