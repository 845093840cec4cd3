/*
 * Runs when cash out is tapped and checks, in order, KYC expiry, bank consent and the chosen
 * amount, then either navigates or sets a flag in the dashboard state. Results reach the UI
 * through the view model: a navigator dispatch, a setState copy or the pay-advance call. The TRA
 * product follows a workflow path that resolves a workflow id and component id, asks for the next
 * request model type, and opens verification or the TRA cash-out screen. Other products open the
 * plain cash-out screen.
 */
package app.lending.dashboard

import au.com.valbetec.CashOutNavDirections
import au.com.valbetec.CashOutNavigationDirections
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.lending.PartnerEmailPayload
import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.home.HomeNavDirections
import au.com.valbetec.home.lending.eligibility.overview.Product
import logging.Logger.logError
import app.region.getBankingDetails
import app.bank.linking.ValueBox

/**
 * Job to execute when cash out is clicked
 */
class CashOutFlowJob(private val viewModel: CashOutViewModel,
                     private val product: Product,
                     private val skipLimitCheck: Boolean) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val dashboardState = viewModel.stateValue
        val overview = dashboardState.lendingOverview
        val eligibleRequirement = overview?.eligibleRequirement

        // An expired KYC opens the pay advance and ends the job before banking details are
        // fetched.
        if (overview != null && eligibleRequirement != null && eligibleRequirement.isKycExpired) {
            viewModel.openPayAdvance()
            return
        }

        // Suspends for the user's banking details, passing a timeout of 30_000 ms.
        val userBankingDetails = viewModel.userRepository.value.getBankingDetails(timeoutMillis = 30_000L)
        val consentState = userBankingDetails.consentStatus
        // Revoked, expired or near-expiry consent stops cash out; target 0 makes
        // ConsentStateUpdate copy the state with the consent in consentRevokedPopupInstruction.
        if (consentState == ConsentState.REVOKED || consentState == ConsentState.EXPIRED
                || consentState == ConsentState.NEAR_EXPIRY) {
            viewModel.setState { ConsentStateUpdate(consentState, 0)(this) as LendingDashboardState }
            return
        }

        // A missing current amount becomes -1, so the check below rejects it like zero; state is
        // read again here, after the suspending call.
        val cashOutAmount = viewModel.stateValue.getProductCashOutSetting(product).currentAmount ?: -1

        val currentOverview = viewModel.stateValue.lendingOverview
        val loanSetting = currentOverview?.loanSetting
        // False unless both the overview and its loan setting exist; only the non-TRA branch uses
        // it.
        val isFirstTime = currentOverview != null && loanSetting != null && loanSetting.isFirstTime

        if (cashOutAmount <= 0) {
            logError(IllegalStateException("Cash out value is invalid"))
            return
        }

        // Continues when the amount reaches the available amount or the check is skipped: current
        // 500 with available 500 continues, while current 300 with available 500 shows the
        // under-limit warning.
        if (cashOutAmount >= viewModel.stateValue.getProductCashOutSetting(product).availableAmount || skipLimitCheck) {

            when (product) {
                Product.TRA -> {
                    val workflowId = viewModel.workflowService.getProduct().getWorkflowStatus(Product.TRA)
                    // Declared var because a POST may replace the placeholder id below.
                    var componentId = viewModel.workflowService.getComponentByGet(workflowId).componentId
                    var partnerEmail: String? = null

                    // the GET returned the empty placeholder id, so the component is created with a POST
                    if (componentId == viewModel.nilUuid) {
                        val response = viewModel.workflowService.getComponentByPost(workflowId)
                        if (response.isSuccessful) {
                            response.body()?.let {
                                // A successful response with no body leaves componentId at the
                                // placeholder.
                                componentId = it.componentId
                            }
                        } else {
                            // DashboardLambda's workflow error state (held here): the dashboard's error dialog.
                            viewModel.setState { copy(showGenericErrorDialog = ValueBox(true)) }
                            return
                        }
                    }

                    val response = viewModel.workflowService.getModelType(workflowId, componentId)
                    // Read before the success check; on failure the job returns below before the
                    // email is used.
                    partnerEmail = response.body()?.metaData?.productPartnerUserEmail

                    if (!response.isSuccessful) {
                        viewModel.setState { copy(showGenericErrorDialog = ValueBox(true)) }
                        return
                    }

                    // A successful response with no body ends the job without an error dialog.
                    val body = response.body() ?: return
                    if (body.responseCode == "Success") {
                        val modelType = body.nextRequestModelType
                        // Both verification model types open the verification screen, which needs
                        // the partner email; any other type opens the TRA cash-out screen with
                        // that type.
                        when (modelType) {
                            "VerificationCodeRequestModel",
                            "VerificationCodeVerifyRequestModel" -> {
                                // The partner email endpoint is called only when the metadata gave
                                // a null or empty email; a null answer keeps the earlier value.
                                if (partnerEmail.isNullOrEmpty()) {
                                    val emailResponse = viewModel.workflowService
                                        .getPartnerEmail(
                                            workflowId,
                                            componentId,
                                            PartnerEmailPayload(modelType)
                                        )
                                    emailResponse.partnerEmail?.let {
                                        partnerEmail = it
                                    }
                                }
                                // If neither response supplied an email, the error state is set instead.
                                if (partnerEmail == null) {
                                    viewModel.setState { copy(showGenericErrorDialog = ValueBox(true)) }
                                    return
                                }
                                // The !! is needed because partnerEmail is reassigned inside a
                                // lambda, which blocks Kotlin's smart cast; the check above
                                // excludes null.
                                viewModel.navigator.dispatch(
                                    NavInstruction.To(
                                        HomeNavDirections.toVerification(
                                            workflowId,
                                            componentId,
                                            partnerEmail!!
                                        ),
                                        NavInstruction.TransitionType.MODAL
                                    )
                                )
                            }
                            else -> viewModel.navigator.dispatch(
                                NavInstruction.To(
                                    CashOutNavigationDirections(
                                        cashOutValue = cashOutAmount,
                                        workflowId = workflowId,
                                        componentId = componentId,
                                        modelType = modelType
                                    ),
                                    NavInstruction.TransitionType.MODAL
                                )
                            )
                        }
                    } else {
                        // Any response code other than the exact string Success shows the generic
                        // error dialog.
                        viewModel.setState { copy(showGenericErrorDialog = ValueBox(true)) }
                    }
                }
                else -> {
                    // for all other products but TRA, execute the normal flow.
                    val direction = CashOutNavDirections(cashOutAmount, isFirstTime)
                    viewModel.navigator.dispatch(NavInstruction.To(direction, NavInstruction.TransitionType.MODAL))
                }
            }
        } else {
            // DashboardLambda's below-available state (held here): the under-limit warning.
            viewModel.setState { copy(showCashOutUnderlimitWarning = ValueBox(true)) }
        }
    }
}
