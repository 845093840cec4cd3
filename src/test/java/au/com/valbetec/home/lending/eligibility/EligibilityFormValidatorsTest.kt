/*
 * Checks under Robolectric that the eligibility validators refuse bad input by throwing and return
 * on valid input. Each case compares the thrown object by identity with the expected one. The
 * empty string is refused for the employment fields, postcodes are tried at three, four and five
 * characters, and address parts are tried empty and non-empty.
 */
package au.com.valbetec.home.lending.eligibility

import au.com.valbetec.home.lending.eligibility.employment.CompanyNameValidator
import au.com.valbetec.home.lending.eligibility.employment.EmploymentTypeValidator
import au.com.valbetec.home.lending.eligibility.employment.IndustryValidator
import au.com.valbetec.home.lending.eligibility.employment.InvalidCompanyName
import au.com.valbetec.home.lending.eligibility.employment.InvalidEmploymentType
import au.com.valbetec.home.lending.eligibility.employment.InvalidIndustry
import au.com.valbetec.home.lending.eligibility.kyc.AddressValidator
import au.com.valbetec.home.lending.eligibility.kyc.InvalidAddressInput
import au.com.valbetec.home.lending.eligibility.kyc.InvalidPostCodeInput
import au.com.valbetec.home.lending.eligibility.kyc.PostCodeValidator
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EligibilityFormValidatorsTest {

    /**
     * Runs block and returns what it threw, or null if it returned normally.
     */
    private fun failure(block: () -> Unit): Throwable? =
        try { block(); null } catch (e: Throwable) { e }

    @Test
    fun employmentFieldsRejectOnlyAnEmptyValue() {
        // assertSame passes only when the thrown value is that same object, and a null from a
        // passing dispatch fails it.
        assertSame(InvalidCompanyName, failure { CompanyNameValidator.dispatch("") })
        assertSame(InvalidEmploymentType, failure { EmploymentTypeValidator.dispatch("") })
        assertSame(InvalidIndustry, failure { IndustryValidator.dispatch("") })
        // Non-empty values must return; any throw here fails the test.
        CompanyNameValidator.dispatch("Acme Pty Ltd")
        EmploymentTypeValidator.dispatch("FULL_TIME")
        IndustryValidator.dispatch("Retail")
    }

    @Test
    fun postcodeNeedsExactlyFourCharacters() {
        PostCodeValidator.dispatch("2000")
        // Three and five characters both throw, either side of the accepted four.
        assertSame(InvalidPostCodeInput, failure { PostCodeValidator.dispatch("200") })
        assertSame(InvalidPostCodeInput, failure { PostCodeValidator.dispatch("20000") })
    }

    @Test
    fun addressPartMustNotBeEmpty() {
        assertSame(InvalidAddressInput, failure { AddressValidator.dispatch("") })
        // A short but non-empty part is accepted.
        AddressValidator.dispatch("12")
    }
}
