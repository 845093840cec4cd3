/*
 * Submits a PayTo agreement. It logs the submit tap, creates the agreement through the view
 * model's agreementFlow task, marks the agreement message as initiated, and then opens the bank
 * instructions as a modal. The create call keeps its answer in view model state through send.
 * Because of await, the later steps run only after that call ends.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import app.coroutines.runWith
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import au.com.valbetec.data.model.user.PayToAgreementMessageState
import au.com.valbetec.tracking.ActionNames
import kotlin.jvm.internal.Ref
import push.AnswerMapper
import push.updateMessageState

/**
 * Primary responsibility of this class is to handle the logic of
 * submitting the PayTo agreement
 * */
class SubmitPayToAgreement(
  private val fragment: PayToInfoReviewAgreementFragment
) {

  suspend operator fun invoke(
    unit: Unit
  ) {
    fragment.trackEvent(
      TrackingElement.Event(
        EventIdentifier.ButtonTapped(
          ActionNames.APP_CASHOUT_PAYTO_MODAL_SETUP_VIEW_AGREEMENT_SUBMIT
        )
      )
    )
    val viewModel = fragment.viewModel
    val idempotencyKey = fragment.idempotencyKey
    val agreementResponse = viewModel.launch(
      task = viewModel.agreementFlow,
      action = {
        val agreementCreateResponse = Ref.ObjectRef<PayToUserAgreementResponse>()
        viewModel.runWith {
          agreementCreateResponse.element =
            viewModel.lendingService.createPayToAgreementForUser(idempotencyKey)
          viewModel.send {
            agreementCreateResponse.element
          }
        }
        agreementCreateResponse.element
      }
    ).await()


    // Runs after the await whether or not the create call produced an agreement.
    AnswerMapper.updateMessageState(
      messageState = PayToAgreementMessageState.INITIATED
    )



    // A null result means navigation is skipped, since launch yields null when its request failed.
    // Otherwise the agreement is passed as the direction's argument.
    agreementResponse?.let { response ->
      viewModel.launch {
        viewModel.navigator.dispatch(
          NavInstruction.To(
            direction = PayToInfoReviewAgreementFragmentDirections
              .actionFragmentPaytoInfoBankInstructions(response),
            transitionType = NavInstruction.TransitionType.MODAL
          )
        )
      }
    }
  }
}
