/*
 * Throws EmptyDateException for empty input, and InvalidDateException when the dd/MM/yy date lies
 * after the current moment, so past dates and today's date pass.
 */
package app.form.validators

import app.logging.LogTrees
import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.EmptyDateException
import au.com.valbetec.arch.form.validators.InvalidDateException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PaymentDateValidator : UpdateDispatcher<String>() {

    override fun dispatch(t: String) {
        when {
            t.isEmpty() -> throw EmptyDateException
        }
        val dateNow = Date()
        val sdf = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        val isDateAfterToday = try {
            val lastPaymentDate: Date? = sdf.parse(t)
            // Text that is unparseable, or that parses to null, counts as not after today, so it
            // is logged and accepted rather than rejected.
            lastPaymentDate?.after(dateNow) ?: false
        } catch (e: ParseException) {
            LogTrees.errorWithCause(e, "Couldn't parse last payment date")
            false
        }

        if (isDateAfterToday) {
            throw InvalidDateException
        }
    }

}
