package au.com.valbetec.data.lending

/**
 * Two instances are equal exactly when their tags match. The tag defaults to empty.
 */
data class `DeclineReason$ErrorSpec$Action$ContactSupport`(val tag: String = "") : ActivitiesState() {
    // Keeps the short name in the string form.
    override fun toString(): String = "ContactSupport(tag=$tag)"
}
