package app.oblavia

import bank.linking.linkInstitution
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.basiq.views.fragments.OblaViaCredentialFragment
import au.com.valbetec.tracking.ActionNames
import app.core.ViewUtils
import app.databinding2.BankLinkFormBinding

class CredentialConnectAction(
    val fragment: OblaViaCredentialFragment,
    private val binding: BankLinkFormBinding
) : suspend (Unit) -> Unit {

    override suspend operator fun invoke(unit: Unit) {
        val eventView = TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.CONNECT))
        fragment.trackEvent(eventView)

        val view = binding.root
        ViewUtils.hideKeyboard(view)

        // jointAccountInput is the security code field and accountInput the secondary id field (the
        // binding's order); the id and password are the state's, bound to their fields.
        val inputUserId = binding.jointAccountInput.text.toString()
        val inputPassword = binding.accountInput.text.toString()

        // Linking runs only when isAnyStateEmpty() is true; otherwise the tap is tracked and the
        // keyboard hidden, but nothing is submitted.
        if (fragment.viewModel2.isAnyStateEmpty()){
            fragment.viewModel2.linkInstitution(inputUserId, inputPassword)
        }
    }
}
