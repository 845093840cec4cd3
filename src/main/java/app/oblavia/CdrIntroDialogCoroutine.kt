/*
 * Handles a tap on the intro's more-information control. It first records a button-tapped tracking
 * event. It then builds the learn-more custom dialog, shows it in the fragment's child fragment
 * manager, and collects the flow that showCustom returns.
 */
package app.oblavia

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.basiq.views.fragments.OblaViaCDRDisclaimerFragment
import au.com.valbetec.tracking.ActionNames
import app.dialog2.showCustom
import app.bank.linking.LearnMoreDialog

class CdrIntroDialogCoroutine(private val fragment: OblaViaCDRDisclaimerFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) = with(fragment) {
    EventIdentifier.ButtonTapped(ActionNames.INTRO_MORE_INFORMATION)
            .let { TrackingElement.Event(it) }
            .run {
                trackEvent(this)
            }
    val custom = Dialog.Custom.buildCustom(LearnMoreDialog).build()
    collectFlow(showCustom(custom, childFragmentManager, null))
    // The explicit Unit makes the with block's result match the Unit return of the function type.
    Unit
    }
}
