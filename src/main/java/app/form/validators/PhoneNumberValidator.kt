/*
 * Validates a mobile number typed in local 0 form or +61 form, with spaces allowed. It throws the
 * empty, incomplete or invalid exception, in that order of checks.
 */
package app.form.validators

import android.util.Patterns
import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.EmptyPhoneNumberException
import au.com.valbetec.arch.form.validators.IncompletePhoneNumberException
import au.com.valbetec.arch.form.validators.InvalidPhoneNumberException

object PhoneNumberValidator : UpdateDispatcher<String>() {

    override fun dispatch(value: String) {
        // Spaces are removed and the first +61 becomes 0, e.g. "+61 412 345 678" gives
        // "0412345678", which has 10 characters.
        val localPhoneNumber = value.replace(" ", "").replaceFirst("+61", "0")

        if (localPhoneNumber.isEmpty()) {
            throw EmptyPhoneNumberException
        }

        if (localPhoneNumber.length < 10) {
            throw IncompletePhoneNumberException
        }

        val phoneNumber = value.replace(" ", "").replaceFirst("+61", "0")
        // Converts the number back to +61 form so the mobile prefix can be tested: "0412345678"
        // gives "+61412345678", which passes the +614 test.
        val regionPhoneNumber = if (phoneNumber.startsWith("0")) phoneNumber.replaceFirst("0", "+61") else phoneNumber

        // Only +614 and +615 prefixes pass, so "0298765432" becomes "+61298765432" and is
        // rejected.
        if (localPhoneNumber.length < 10
            || !Patterns.PHONE.matcher(localPhoneNumber).matches()
            || (!regionPhoneNumber.startsWith("+614") && !regionPhoneNumber.startsWith("+615"))
        ) {
            throw InvalidPhoneNumberException
        }
    }
}
