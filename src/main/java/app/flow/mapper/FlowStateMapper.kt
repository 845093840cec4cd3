/*
 * Routes each value from an upstream flow to a downstream collector, with one fixed transformation
 * per instance chosen by the mapperId given at construction. Most branches cast the value to an
 * expected state or event type and then forward a field, forward the value only if it passes a
 * filter, or forward nothing. Branches using `as` throw ClassCastException on an unexpected type,
 * while branches using `as?` silently drop it. Apart from the two constructor values no state is
 * kept, and each emit suspends until downstream accepts its result.
 */
package app.flow.mapper

import au.com.valbetec.R
import au.com.valbetec.arch.auth.Credentials
import au.com.valbetec.arch.events.GlobalEvent
import au.com.valbetec.arch.state.InputUpdate
import au.com.valbetec.arch.state.InputUpdateSource
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.auth.FirebaseAuthenticationEvent
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.debug.view.DebugViewModelState
import app.common.error.ActionEvent
import app.common.error.DataEvent
import app.common.error.DialogEvent
import app.common.error.PrimaryVariant
import lambdas.IndexedLambda
import app.state.ActiveState
import app.state.ControllerState
import app.state.Progressive
import v7.q0_2
import v7.r0_2
import v7.t2_2
import az.a0_2
import az.c0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Each mapperId selects one mapping from the incoming value to the downstream collector.
public class FlowStateMapper(
    val downstream: FlowCollector<Any?>,
    val mapperId: Int,
) : FlowCollector<Any?> {
    public override suspend fun emit(`value`: Any?) {
        when(mapperId) {
      // A failure variant rethrows its error to the caller of emit, an approved variant forwards
      // its wrapped value, and both remaining variants stop the flow with an
      // IllegalStateException.
      0 ->   when (val _value = value as StoreResult<Any>) {
        is PayToPromoGetStartedSuspend<Any> -> throw _value.error
        is ApprovedState<Any> -> downstream.emit(_value.value)
        is WaitingRoomAnimationListener,
        is FailureWrapper -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
    }

      1 -> {
          val multicasted = value as r0_2
          // The parent's b and c are passed through unchanged in the emit below.
          val parent = multicasted.a
          // Builds a new instance around the shared flow, reusing the parent's two collaborators
          val flow = a0_2(
              c0_2(q0_2(multicasted, null), multicasted.b.f as Flow<*>),
              IndexedSuspendLambda(2, multicasted, null)
          )
          downstream.emit(t2_2(flow, parent.b, parent.c, IndexedLambda(multicasted, 15)))
      }
      // A null second component is dropped, so downstream never receives null from this branch.
      2 -> (value as Pair<*, *>).second?.let { downstream.emit(it) }
      // Only updates whose source is CODE pass through; updates from any other source are skipped.
      3 -> (value as InputUpdate<*>).takeIf { it.source == InputUpdateSource.CODE }
          ?.let { downstream.emit(it) }
      // The error is forwarded as it is, including null, so every update produces an emission.
      4 -> downstream.emit((value as InputUpdate<*>).error)
      5 -> downstream.emit((value as InputUpdate<*>).value)
      // Emits Unit for every incoming value, whatever its content.
      6 -> downstream.emit(Unit)
      // Cases 7 and 11 are identical.
      7 -> (value as? ActionEvent)?.let { downstream.emit(it) }
      8 -> downstream.emit((value as ActiveState).session)
      9 -> (value as ControllerState).timer?.let { downstream.emit(it) }
      // Only values equal to PrimaryVariant.FIRST or PrimaryVariant.SECOND are forwarded.
      10 -> (value as DataEvent).takeIf {
          it == PrimaryVariant.FIRST || it == PrimaryVariant.SECOND
        }?.let { downstream.emit(it) }
      11 -> (value as? ActionEvent)?.let { downstream.emit(it) }
      12 -> (value as? DialogEvent)?.let { downstream.emit(it) }
      // The cast already fixes the type, so the single branch always matches and any other event
      // type fails at the cast.
      13 -> when(val it = value as FirebaseAuthenticationEvent.SmsAutoRetrieval) {
            is FirebaseAuthenticationEvent.SmsAutoRetrieval -> {
                downstream.emit(
                    Credentials.Phone(
                        phoneNumber = "",
                        verificationId = it.credential.verificationId,
                        verificationCode = it.credential.smsCode,
                        verifiedCredentials = it.credential
                    )
                )
            }
        }
      // Cases 16, 20, 21 and 23 behave the same, as do cases 17 and 24.
      14 -> (value as OblaViaViewModel.State).statusResponseForBlocker?.let { downstream.emit(it) }
      15 -> downstream.emit((value as OblaViaViewModel.State).handleJob)
      16 -> (value as OblaViaViewModel.State)
          .selectedFinanceInstitution
          ?.let { downstream.emit(it) }
      17 -> (value as OblaViaViewModel.State)
          .connectionReady
          ?.let { downstream.emit(it) }
      18 -> (value as OblaViaViewModel.State)
          .jobStatusResponse
          ?.let { downstream.emit(it) }
      19 -> downstream.emit((value as OblaViaViewModel.State).name)
      20 -> (value as OblaViaViewModel.State)
          .selectedFinanceInstitution
          ?.let { downstream.emit(it) }
      21 -> (value as OblaViaViewModel.State)
          .selectedFinanceInstitution
          ?.let { downstream.emit(it) }
      22 -> (value as OblaViaViewModel.State)
          .financeInstitutionsList
          ?.let { downstream.emit(it) }
      23 -> (value as OblaViaViewModel.State)
          .selectedFinanceInstitution
          ?.let { downstream.emit(it) }
      24 -> (value as OblaViaViewModel.State)
          .connectionReady
          ?.let { downstream.emit(it) }
      25 -> downstream.emit((value as OblaViaViewModel.State).userActionResponse)
      26 -> downstream.emit((value as DebugViewModelState).loginStage)
      // The session is forwarded only when it is a Progressive, and is dropped otherwise.
      27 -> ((value as DebugViewModelState).session as? Progressive)
          ?.let { downstream.emit(it) }
      28 -> (value as? GlobalEvent.NavigateToCashOutDashboard)?.let { downstream.emit(it) }
      else -> (value as Dialog.Custom.Action).takeIf {
          // This else branch handles every mapperId outside 0 to 28, including negative ones, and
          // forwards only actions whose viewId is button_primary.
          it.viewId == R.id.button_primary
        }?.let { downstream.emit(it) }
    }
  }
}
