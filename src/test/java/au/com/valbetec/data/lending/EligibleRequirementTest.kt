/*
 * Robolectric-run tests of how an EligibleRequirement, read by Gson from JSON, derives where the
 * eligibility forms resume and its state. An empty object starts at INITIAL. Employment alone
 * leads to BANK_CONFIRMATION or BANK_FORMS, depending on validBankAccount. With bank details also
 * done, kycStatus picks between DOCUMENT_SELECTION and a KYC state with no milestone. An unknown
 * status counts as failed.
 */
package au.com.valbetec.data.lending

import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Where the eligibility forms resume, from the overview's requirement (the cash-out splash opens
 * the container at this milestone).
 */
@RunWith(RobolectricTestRunner::class)
class EligibleRequirementTest {

    /**
     * Fields missing from the JSON keep whatever Gson leaves them, so "{}" exercises the
     * all-absent case.
     */
    private fun requirement(json: String) = Gson().fromJson(json, EligibleRequirement::class.java)

    @Test
    fun newUserStartsAtTheBeginning() {
        assertEquals(EligibilityMilestone.INITIAL, requirement("{}").eligibilityMilestone)
    }

    @Test
    fun afterEmploymentAValidSalaryAccountIsConfirmedElseEnteredByHand() {
        val valid = requirement(
            """{"hasEmploymentDetail":true,"salaryBankAccount":{"bsb":"062000","validBankAccount":true}}"""
        )
        val invalid = requirement(
            """{"hasEmploymentDetail":true,"salaryBankAccount":{"bsb":"062000","validBankAccount":false}}"""
        )
        assertEquals(EligibilityMilestone.BANK_CONFIRMATION, valid.eligibilityMilestone)
        assertEquals(EligibilityMilestone.BANK_FORMS, invalid.eligibilityMilestone)
        // With no salaryBankAccount at all, the result is BANK_FORMS, the same as an invalid
        // account.
        assertEquals(EligibilityMilestone.BANK_FORMS, requirement("""{"hasEmploymentDetail":true}""").eligibilityMilestone)
    }

    @Test
    fun bankDoneGoesToIdentityUntilKycHasStarted() {
        val notStarted = requirement(
            """{"hasEmploymentDetail":true,"hasBankAccountDetail":true,"kycStatus":"NotStarted"}"""
        )
        val processing = requirement(
            """{"hasEmploymentDetail":true,"hasBankAccountDetail":true,"kycStatus":"InProcessing"}"""
        )
        assertEquals(EligibilityMilestone.DOCUMENT_SELECTION, notStarted.eligibilityMilestone)
        assertEquals(EligibleRequirement.State.KYC_IN_PROCESSING, processing.state)
        // While KYC is in processing there is no form to resume, so the milestone is null and the
        // state carries the case.
        assertNull(processing.eligibilityMilestone)
    }

    @Test
    fun kycStatusTheAppDoesNotKnowCountsAsFailed() {
        // "Paused" is not a status the app knows.
        val odd = requirement("""{"hasEmploymentDetail":true,"hasBankAccountDetail":true,"kycStatus":"Paused"}""")
        assertEquals(EligibleRequirement.State.KYC_FAILED, odd.state)
    }
}
