package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.arch.state.ErrorInstruction
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import uistate.LoadingState

/**
 * The defaults describe a fresh screen: terms not accepted, no summary, no error and loading off.
 */
internal data class KYCSummaryState(
  val termsAccepted: Boolean = false,
  val userSummary: KYCSummaryViewModel.Summary? = null,
  override val errorInstruction: ErrorInstruction = ErrorInstruction(null),
  override val loading: LoadingState = Indeterminate(false),
) : BaseState, ErrorState, ActiveState {
  override fun toString(): String {
    return "KYCSummaryState(termsAccepted=$termsAccepted, userSummary=$userSummary, errorInstruction=$errorInstruction, loading=$loading)"
  }
}
