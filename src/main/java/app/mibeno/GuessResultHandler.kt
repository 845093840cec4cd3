/*
 * Turns a one-shot guess result into a popup. A true result shows the success popup for the
 * winning reindeer. Anything else shows the failure popup, and the input that popup reports is
 * passed on to ShareLinkOpener.
 */
package app.mibeno

import app.bank.linking.ValueBox
import app.dialog2.showAlert
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.others.mibeno.MibeNoFragment
import app.databinding2.FormScreenBinding
import au.com.valbetec.home.others.mibeno.controlTextInput
import java.util.Locale

class GuessResultHandler(
    private val binding: FormScreenBinding,
    private val fragment: MibeNoFragment,
) {
    suspend fun handle(flow: ValueBox<Boolean>?) {
        if (flow == null) {
            return
        }
        // The value is read and then cleared so the same box yields its result only once; a null
        // or false value both count as a wrong guess.
        val consume = flow.value
        flow.value = null
        val isCorrect = consume == true
        var winningName = ""
        val state = fragment.viewModel2.currentState
        val event = state.event
        if (isCorrect) {
            winningName = event?.winningGuess ?: winningName
            // The match is exact and case-sensitive; with no match the type is null and
            // SuccessPopupBuilder falls back to UNKNOWN.
            val matchingReindeer = state.deers.find { it.name == winningName }
            val alert = Dialog.Alert.buildAlert(
                SuccessPopupBuilder(
                    matchingReindeer?.reindeerType,
                    winningName
                )
            ).build()
            fragment.collectFlow(
                showAlert(
                    alert,
                    fragment.childFragmentManager
                )
            )
        } else {
            // This must be read here, before ShareLinkOpener.open clears the field. Null deer
            // names compare as empty strings, so "Abc" typed matches a deer named "abc".
            val enteredName = binding.controlTextInput.text.toString().lowercase(Locale.getDefault())
            val alreadyGuessed =
                state.deers.any { (it.name ?: "").lowercase(Locale.getDefault()) == enteredName }
            // With no event the count defaults to 1, so a retry is offered; a count of 0 gives
            // canRetry false and the exhausted message.
            val remainingGuessCount = event?.remainingGuessCount ?: 1
            val canRetry = remainingGuessCount > 0
            val alert = Dialog.Alert.buildAlert(
                FailurePopupBuilder(
                    alreadyGuessed,
                    canRetry,
                    remainingGuessCount
                )
            ).build()
            fragment.collectFlowWithHandler(
                { input ->
                    ShareLinkOpener(
                        binding,
                        fragment
                    ).open(input)
                }, showAlert(
                    alert,
                    fragment.childFragmentManager
                )
            )
        }
    }
}
