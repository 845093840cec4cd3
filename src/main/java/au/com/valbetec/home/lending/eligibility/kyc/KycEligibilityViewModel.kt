package au.com.valbetec.home.lending.eligibility.kyc

import app.dispatch4.StateUpdateAction
import au.com.valbetec.home.lending.eligibility.overview.Product
import session.KYCSummaryForm
import app.state2.BaseViewModel

/**
 * Dependencies resolve through KycServiceLookup by index on first access; each index must match
 * the type the property is cast to.
 */
class KycEligibilityViewModel(state: KYCSummaryState) : BaseViewModel<KYCSummaryState>(state) {

    private val eligibilityRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 1))

    private val eligibilityService by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 2))

    /**
     * Index 3 resolves KYCSummaryForm, which form() relies on for its cast.
     */
    private val formHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 3))

    private val gsonHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 4))

    init {
        val form = form()
        // Joins the stored address parts into single-line current and previous addresses
        var watanAddress = listOf(form.currentUnitNumber ?: "",form.currentStreetNumber ?: "",form.currentStreetName ?: "",form.currentStreetType ?: "").joinToString(separator = " ")
        watanAddress = listOf(watanAddress,form.currentSuburb ?: "",form.currentState ?: "",form.currentPostcode ?: "",form.currentCountry ?: "").joinToString(separator = ", ")
        var watanPreviousAddress = listOf(form.previousUnitNumber ?: "",form.previousStreetNumber ?: "",form.previousStreetName ?: "",form.previousStreetType ?: "").joinToString(separator = " ")
        watanPreviousAddress = listOf(watanPreviousAddress,form.previousSuburb ?: "",form.previousState ?: "",form.previousPostcode ?: "",form.previousCountry ?: "").joinToString(separator = ", ")

        setState {
            it.copy(
                address = watanAddress,
                previousAddress = watanPreviousAddress
            )
        }
    }

    /**
     * Initialised after the init block runs, so init must not use sideEffects.
     */
    private val sideEffects = StateUpdateAction(SubmitPersonalDetailsJob(this, null))


    fun form(): KYCSummaryForm {
        return formHolder as KYCSummaryForm
    }


    suspend fun applyProductChange(isSelected: Boolean, product: Product): Boolean {
        // The submit job runs and is awaited only when terms are accepted; otherwise the result is
        // false and nothing is submitted.
        val success = state.termsAccepted.takeIf { it }?.let {
            launchInContext(sideEffects, SubmitPersonalDetailsWrapperJob(this, isSelected, null)).await()
        } ?: false
        // Form selection is written after the submit, whether it ran or succeeded.
        form().selectedProductId = product.identifier
        form().isProductSelected = isSelected

        return success
    }
}
