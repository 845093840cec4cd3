package app.oblavia

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.basiq.views.fragments.OblaViaCDRDisclaimerFragment
import au.com.valbetec.tracking.ActionNames
import app.flow2.BaseScreenFragment
import app.dialog2.showCustom
import app.bank.linking.OblaViaLambda

suspend fun OblaViaCDRDisclaimerFragment.cdrIntroDialogCoroutine() {
    // The tap is tracked before the dialog is shown, so it is recorded even if the dialog never
    // appears.
    EventIdentifier.ButtonTapped(ActionNames.INTRO_MORE_INFORMATION)
            .let { TrackingElement.Event(it) }
            .run {
                trackEvent(this)
            }
    val custom = Dialog.Custom.buildCustom(OblaViaLambda.SHOW_ALERT_SUBMISSION).build()
    // Collecting the dialog flow ties its results to this screen's collection.
    BaseScreenFragment.collectFlow(this, showCustom(custom, childFragmentManager, null))
}
