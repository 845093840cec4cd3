/*
 * Throws EmptyLicenceExpiryDate for empty input, and ExpiredLicenceExpiryDate when the dd/MM/yy
 * date is already past.
 */
package app.form.validators

import app.logging.LogTrees
import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.EmptyLicenceExpiryDate
import au.com.valbetec.arch.form.validators.ExpiredLicenceExpiryDate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LicenceExpiryValidator : UpdateDispatcher<String>() {

    override fun dispatch(t: String) {
        if (t.isEmpty()) {
            throw EmptyLicenceExpiryDate
        }
        val sdf = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        var expiryDate: Date? = null
        try {
            expiryDate = sdf.parse(t)
        } catch (ex: ParseException) {
            LogTrees.errorWithCause(
                ex,
                "Error parsing drivers licence expiry date"
            )
        }
        // A failed parse leaves expiryDate null, so 0 is compared and the text counts as expired.
        // A date equal to today parses to midnight, which is also past by now.
        if (System.currentTimeMillis() > (expiryDate?.time ?: 0)) {
            throw ExpiredLicenceExpiryDate
        }
    }

}
