/*
 * Wraps a BigDecimal money amount and renders it as a US-locale currency string. The caller picks
 * always, never or only-when-needed decimals and can ask for a plus sign. Any formatting exception
 * is logged and yields an empty string.
 */
package au.com.valbetec.data.model

import app.logging.LogTrees
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

data class Currency(val amount: BigDecimal) {
    constructor(value: Int) : this(value.toBigDecimal())

    constructor(value: Double) : this(value.toBigDecimal())

    /**
     * Rounds toward negative infinity at two places before converting: 1.239 gives 1.23 and -1.231
     * gives -1.24.
     */
    val flooredAmount
        get(): Double =
            amount.setScale(2, RoundingMode.FLOOR).toDouble()

    fun format(
        decimalDisplayOption: DecimalDisplayOption = DecimalDisplayOption.IF_NEEDED,
        withSign: Boolean = false
    ): String =
        try {
            val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)
            when (decimalDisplayOption) {
                DecimalDisplayOption.ALWAYS -> {
                    currencyFormat.maximumFractionDigits = 2
                    currencyFormat.minimumFractionDigits = 2
                }
                DecimalDisplayOption.NEVER -> {
                    currencyFormat.maximumFractionDigits = 0
                    currencyFormat.minimumFractionDigits = 0
                }
                DecimalDisplayOption.IF_NEEDED -> {
                    // Counts whole cents: 5.00 becomes 500, and 500 % 100 is 0, so no decimals;
                    // 5.25 becomes 525, giving two. toInt drops fractions of a cent, so 5.005 also
                    // counts as whole dollars.
                    val isDollarValue =
                        amount
                                .movePointRight(2)
                                .toInt() % 100 == 0

                    if (isDollarValue) {
                        currencyFormat.maximumFractionDigits = 0
                        currencyFormat.minimumFractionDigits = 0
                    } else {
                        currencyFormat.maximumFractionDigits = 2
                        currencyFormat.minimumFractionDigits = 2
                    }
                }
            }

            val formattedValue = currencyFormat.format(amount.toDouble())
            formattedValue
                .addPlusSignPrefix(sign = withSign && amount.toDouble() > 0)
        } catch (e: Exception) {
            LogTrees.errorWithCause(e, "Failed to format transaction with value $amount")

            ""
        }

    private fun String.addPlusSignPrefix(sign: Boolean) =
        if (sign) "+$this" else this

    enum class DecimalDisplayOption {
        ALWAYS,
        NEVER,
        IF_NEEDED
    }
}
