/*
 * Handles a connect tap on the older credential screen: it records a button-tapped event, hides
 * the keyboard, then may ask the view model to link the institution using the secondary ID and
 * security code text.
 */
package app.oblavia

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.basiq.views.fragments.OldOblaViaCredentialFragment
import au.com.valbetec.tracking.ActionNames
import app.databinding2.BankDetailsBaseBinding
import ui.hideKeyboard

suspend fun credentialConnectCoroutine(fragment: OldOblaViaCredentialFragment, binding: BankDetailsBaseBinding) {
    fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.CONNECT)))
    hideKeyboard(binding.getRoot())
    val lastName = fragment.getViewModel().isAnyStateEmpty()
    // Linking runs only when isAnyStateEmpty returns true; otherwise the call ends after tracking
    // and hiding the keyboard.
    if (lastName) {
        fragment.getViewModel().linkInstitution(binding.secondaryIdInput.text.toString(), binding.securityCodeInput.text.toString())
    }
}
