/*
 * Handles a tap on the guess button by logging the tap, hiding the keyboard and then handing the
 * typed text to the view model.
 */
package app.mibeno

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.others.mibeno.MibeNoFragment
import au.com.valbetec.tracking.ActionNames
import app.core.ViewUtils
import app.databinding2.FormScreenBinding
import au.com.valbetec.home.others.mibeno.controlTextInput

class GuessClickHandler(
    private val binding: FormScreenBinding,
    private val fragment: MibeNoFragment,
) {
    suspend fun handle() {
        fragment.trackEvent(
            TrackingElement.Event(
                EventIdentifier.ButtonTapped(
                    ActionNames.MAKE_IT_REIN_GUESS
                )
            )
        )
        ViewUtils.hideKeyboard(binding.controlTextInput)
        // The text is sent as typed, with no trimming or case change; only GuessResultHandler
        // compares names case-insensitively.
        fragment.viewModel2.submitGuess(
            binding.controlTextInput.text.toString()
        )
    }
}
