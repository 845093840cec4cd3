package currency

import java.text.NumberFormat
import java.util.Locale

/**
 * Formats an amount in dollars, as the app's other amount texts do (1234.5 gives "$1,234.50").
 */
object CurrencyFormatter {
    @JvmStatic
    fun format(amount: Double): String = NumberFormat.getCurrencyInstance(Locale.US).format(amount)
}
