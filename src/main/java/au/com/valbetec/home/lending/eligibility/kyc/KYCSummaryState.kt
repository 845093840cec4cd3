/*
 * Immutable state of the KYC summary screen: whether terms were accepted, the summary to show, the
 * current error and the loading session, the last two also read through the shared state
 * interfaces.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.arch.state.ErrorInstruction
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session

/**
 * A fresh state has terms not accepted and no summary yet.
 */
internal data class KYCSummaryState(
  val termsAccepted: Boolean = false,
  val userSummary: KYCSummaryViewModel.Summary? = null,
  val errorInstruction: ErrorInstruction = ErrorInstruction(null),
  val loading: Session = Indeterminate(false),
) : BaseState, ErrorState, ActiveState {
  // The state interfaces read the loading state and the error under these names.
  override fun getError(): ErrorInstruction = errorInstruction

  override fun getSession(): Session = loading

  override fun toString(): String {
    return "KYCSummaryState(termsAccepted=$termsAccepted, userSummary=$userSummary, errorInstruction=$errorInstruction, loading=$loading)"
  }
}
