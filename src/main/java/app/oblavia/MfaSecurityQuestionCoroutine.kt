/*
 * Submits the second MFA step for the screen's job id only when the state's security answer,
 * wrapped as a collection, passes isInputValid.
 */
package app.oblavia

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.basiq.views.fragments.IxlaRexSecurityQuestionFragment
import util.asCollection
import validation.isInputValid

suspend fun mfaSecurityQuestionCoroutine(fragment: IxlaRexSecurityQuestionFragment) {
    val state = fragment.getViewModel().state as OblaViaViewModel.State
    if (isInputValid(asCollection(state.inputSecurityAnswer))) {
        fragment.getViewModel().submitSecondMfa(fragment.args.jobId)
    }
}
