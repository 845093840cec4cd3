/*
 * Turns a raw phone number, with country code 61 by default, into local, international and spaced
 * display forms.
 */
package au.com.valbetec.data.model

data class PhoneNumber(
    private val rawNumber: String,
    private val countryCode: String = "61"
) {

    /**
     * Removes spaces, then turns the first "+61" into "0": "+61 412 345 678" becomes "0412345678".
     */
    val localNumber get() = rawNumber.replace(" ", "").replaceFirst("+$countryCode", "0")

    val internationalNumber
        get() = localNumber.let {
            if (it.startsWith("0")) it.replaceFirst("0", "+$countryCode") else it
        }

    fun formatForDisplay(): String {
        var numberCount = 0
        // Each letter in the template takes the next digit and each space is copied, so
        // "0412345678" renders as "0412 345 678". Missing digits add nothing, and extra digits are
        // dropped.
        return DISPLAY_FORMAT.fold("") { acc, it ->
            when {
                it.isWhitespace() -> "$acc "
                it.isLetter() -> {
                    val number = localNumber.getOrNull(numberCount) ?: ""
                    numberCount++
                    "$acc$number"
                }
                else -> acc
            }
        }.trim()
    }

    companion object {
        private const val DISPLAY_FORMAT = "xxxx xxx xxx"
    }
}
