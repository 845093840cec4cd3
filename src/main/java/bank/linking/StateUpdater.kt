/*
 * Builds a function object that copies one of many screen states, with its loading field replaced
 * by a given Indeterminate value; caseId picks which state type. invoke casts its argument to the
 * type tied to caseId, then either copies it directly or hands it to a per-type helper. In each
 * helper pair, the lower id stores the value unchanged and the higher id first retargets it with
 * withTarget to a fixed Phase. Both fields are set once at construction, so one instance always
 * makes the same kind of update.
 */
package bank.linking

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.commonviews.forms.view.DataRecoveryViewModel
import au.com.valbetec.home.blocker.ConsentRevokedBlockerViewModel
import au.com.valbetec.home.insights.InsightViewModel
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToInfoViewModel as PayToViewModel
import au.com.valbetec.home.lending.eligibility.bankdetails.BankDetailsViewModel
import au.com.valbetec.home.lending.eligibility.employment.EmploymentViewModel
import au.com.valbetec.home.lending.eligibility.kyc.KYCAddressViewModel
import au.com.valbetec.home.lending.eligibility.kyc.KYCSummaryState
import au.com.valbetec.home.lending.eligibility.kyc.licence.details.DriversLicenceDetailsViewModel
import au.com.valbetec.home.lending.eligibility.kyc.medicare.MedicareDetailsViewModel
import au.com.valbetec.home.lending.eligibility.kyc.passport.PassportDetailsViewModel
import au.com.valbetec.home.lending.eligibility.kyc.personal.KycPersonalDetailsViewModel
import au.com.valbetec.home.lending.partnerverification.`EmailVerificationViewModel$State` as EmailVerificationState
import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import au.com.valbetec.home.others.mibeno.MibeNoViewModel
import au.com.valbetec.home.profile.ProfileContainerViewModel
import au.com.valbetec.home.profile.deleteacc.DeleteAccountViewModel
import au.com.valbetec.home.profile.promotion.enter.EnterPromoViewModel
import au.com.valbetec.home.profile.utils.ProfileLoadingTarget
import app.state.Indeterminate
import app.state.Phase
import app.state.withTarget
import app.insights.flow.PromotionsState
import app.lending.dashboard.LendingDashboardState

/**
 * Implementing (Any?) -> Any? lets an instance be passed wherever a plain state-transforming
 * function is expected, but types are then checked only at runtime.
 */
class StateUpdater(
    private val transform: Indeterminate,
    private val caseId: Int,
) : (Any?) -> Any? {

    /**
     * Id 0 keeps transform as is, 1 retargets it to Phase.LOADING, and any other id, which from
     * invoke can only be 2, retargets it to Phase.READY.
     */
    fun updateOblaViaState(state: OblaViaViewModel.State): OblaViaViewModel.State {
        return when (caseId) {
            0 -> state.copy(loading = transform)
            1 -> state.copy(loading = transform.withTarget(Phase.LOADING))
            else -> state.copy(loading = transform.withTarget(Phase.READY))
        }
    }

    /**
     * Id 3 keeps transform; any other id, which from invoke is 4, retargets it to Phase.RETRY.
     */
    fun updateDataRecoveryState(state: DataRecoveryViewModel.State): DataRecoveryViewModel.State {
        return when (caseId) {
            3 -> state.copy(loading = transform)
            else -> state.copy(loading = transform.withTarget(Phase.RETRY))
        }
    }

    /**
     * Id 6 keeps transform; otherwise, for 7, it is retargeted to Phase.CANCELLED.
     */
    fun updateInsightState(state: InsightViewModel.State): InsightViewModel.State {
        return when (caseId) {
            6 -> state.copy(loading = transform)
            else -> state.copy(loading = transform.withTarget(Phase.CANCELLED))
        }
    }

    /**
     * Id 23 keeps transform; otherwise, for 24, it is retargeted to Phase.ERROR.
     */
    fun updateMibeNoState(state: MibeNoViewModel.State): MibeNoViewModel.State {
        return when (caseId) {
            23 -> state.copy(loading = transform)
            else -> state.copy(loading = transform.withTarget(Phase.ERROR))
        }
    }

    /**
     * Id 27 keeps transform; otherwise, for 28, it is retargeted to Phase.DONE.
     */
    fun updateEnterPromoState(state: EnterPromoViewModel.State): EnterPromoViewModel.State {
        return when (caseId) {
            27 -> state.copy(loading = transform)
            else -> state.copy(loading = transform.withTarget(Phase.DONE))
        }
    }

    /**
     * The caller must pass a state of the type tied to caseId, because a different type, or null,
     * makes the cast throw before any copy is made. For example, caseId 7 with an
     * InsightViewModel.State goes to updateInsightState, misses the 6 branch, and returns a copy
     * whose loading is transform.withTarget(Phase.CANCELLED).
     */
    override fun invoke(o: Any?): Any? {
        // Paired ids (0-2, 3-4, 6-7, 23-24, 27-28) go through the helpers above, and the rest set
        // loading directly. Any id outside 0..28, including negative ones, is treated as
        // PromotionsState.
        return when (caseId) {
            0 -> updateOblaViaState(o as OblaViaViewModel.State)
            1 -> updateOblaViaState(o as OblaViaViewModel.State)
            2 -> updateOblaViaState(o as OblaViaViewModel.State)
            3 -> updateDataRecoveryState(o as DataRecoveryViewModel.State)
            4 -> updateDataRecoveryState(o as DataRecoveryViewModel.State)
            5 -> (o as ConsentRevokedBlockerViewModel.State).copy(loading = transform)
            6 -> updateInsightState(o as InsightViewModel.State)
            7 -> updateInsightState(o as InsightViewModel.State)
            8 -> (o as LendingDashboardState).copy(loading = transform)
            9 -> (o as PayToViewModel.State).copy(loading = transform)
            10 -> TODO("kind 10 is in StateUpdaterRoles")
            11 -> TODO("kind 11 is in StateUpdaterRoles")
            12 -> (o as BankDetailsViewModel.State).copy(loading = transform)
            13 -> (o as EmploymentViewModel.State).copy(loading = transform)
            14 -> (o as KYCAddressViewModel.State).copy(loading = transform)
            15 -> (o as KYCSummaryState).copy(loading = transform)
            16 -> (o as DriversLicenceDetailsViewModel.State).copy(loading = transform)
            17 -> (o as MedicareDetailsViewModel.State).copy(loading = transform)
            18 -> (o as PassportDetailsViewModel.State).copy(loading = transform)
            19 -> (o as KycPersonalDetailsViewModel.State).copy(loading = transform)
            20 -> (o as EmailVerificationState).copy(loading = transform)
            21 -> (o as BrivizoViewModel.State).copy(loading = transform)
            22 -> TODO("kind 22 is in StateUpdaterRoles")
            23 -> updateMibeNoState(o as MibeNoViewModel.State)
            24 -> updateMibeNoState(o as MibeNoViewModel.State)
            // This is the only unpaired id that retargets, and it uses
            // ProfileLoadingTarget.PRIMARY instead of a Phase.
            25 -> (o as ProfileContainerViewModel.State).copy(
                loading = transform.withTarget(ProfileLoadingTarget.PRIMARY)
            )
            26 -> (o as DeleteAccountViewModel.State).copy(loading = transform)
            27 -> updateEnterPromoState(o as EnterPromoViewModel.State)
            28 -> updateEnterPromoState(o as EnterPromoViewModel.State)
            else -> (o as PromotionsState).copy(loading = transform)
        }
    }
}
