/*
 * Checks the sign-in validators' dispatch calls: valid input returns normally, and each kind of
 * mistake throws its own exception object, which the tests compare by identity.
 */
package app.form.validators

import au.com.valbetec.arch.form.validators.EmptyPhoneNumberException
import au.com.valbetec.arch.form.validators.IncompletePhoneNumberException
import au.com.valbetec.arch.form.validators.InvalidEmailException
import au.com.valbetec.arch.form.validators.InvalidFirstNameException
import au.com.valbetec.arch.form.validators.InvalidPhoneNumberException
import au.com.valbetec.arch.form.validators.InvalidVerificationCode
import au.com.valbetec.arch.form.validators.NoEmailException
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInFieldValidatorsTest {

    /**
     * Returns whatever block threw, or null if it finished, so assertSame can compare the
     * exception object itself.
     */
    private fun failure(block: () -> Unit): Throwable? =
        try { block(); null } catch (e: Throwable) { e }

    @Test
    fun mobileNumberInEitherSpellingPasses() {
        // Both the international form with spaces and a ten-digit local number pass; returning
        // without an exception counts as passing.
        PhoneNumberValidator.dispatch("+61 412 345 678")
        PhoneNumberValidator.dispatch("0512345678")
    }

    @Test
    fun mobileNumberMistakesGetTheirOwnErrors() {
        // Input made only of blanks counts as empty rather than incomplete.
        assertSame(EmptyPhoneNumberException, failure { PhoneNumberValidator.dispatch(" ") })
        // Too few digits give the incomplete error rather than the invalid one.
        assertSame(IncompletePhoneNumberException, failure { PhoneNumberValidator.dispatch("0412 345") })
        // a landline is long enough but not a mobile number
        assertSame(InvalidPhoneNumberException, failure { PhoneNumberValidator.dispatch("0298765432") })
    }

    @Test
    fun smsCodeNeedsSixCharacters() {
        // Five characters fail and six pass.
        assertSame(InvalidVerificationCode, failure { VerificationCodeValidator.dispatch("12345") })
        VerificationCodeValidator.dispatch("123456")
    }

    @Test
    fun emptyEmailIsToldApartFromAMalformedOne() {
        // An empty address and a malformed one get different errors.
        assertSame(NoEmailException, failure { EmailValidator.dispatch("") })
        assertSame(InvalidEmailException, failure { EmailValidator.dispatch("name@") })
        EmailValidator.dispatch("name@example.com")
    }

    @Test
    fun firstNameNeedsTwoLettersAndNoDigits() {
        // An apostrophe is allowed in a name.
        FirstNameValidator.dispatch("O'Neil")
        // A single letter and a name containing a digit both get the same error.
        assertSame(InvalidFirstNameException, failure { FirstNameValidator.dispatch("J") })
        assertSame(InvalidFirstNameException, failure { FirstNameValidator.dispatch("J0hn") })
    }
}
