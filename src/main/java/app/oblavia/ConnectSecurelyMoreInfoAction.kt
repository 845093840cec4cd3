package app.oblavia

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.basiq.views.fragments.OblaViaConnectSecurelyFragment
import au.com.valbetec.tracking.ActionNames
import app.bank.linking.OblaViaLambda
import dialogs.showCustom

/**
 * Records the more-information tap first, then shows the BUTTON_CONNECT_TARGET_TWO custom dialog
 * from the child fragment manager.
 */
class ConnectSecurelyMoreInfoAction(private val fragment: OblaViaConnectSecurelyFragment) {
    operator fun invoke() {
        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.INTRO_MORE_INFORMATION)))
        fragment.collectFlow(
            Dialog.Custom.buildCustom(OblaViaLambda.BUTTON_CONNECT_TARGET_TWO)
                .build()
                .showCustom(fragment.childFragmentManager, null)
        )
    }
}
