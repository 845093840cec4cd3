/*
 * Handles the intro more-information tap by recording it and showing LearnMoreDialog, under its
 * import alias, as a custom dialog in the fragment's child fragment manager.
 */
package app.consent2

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.basiq.views.fragments.manageaccount.ManageAccountFragment
import au.com.valbetec.tracking.ActionNames
import app.bank.linking.LearnMoreDialog as BANK_LINKING_DIALOG_ERROR_SHOW
import app.dialog2.showCustom

internal class ShowIntroInfoDialog(private val fragment: ManageAccountFragment) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.INTRO_MORE_INFORMATION)))
        // The value showCustom returns is handed to collectFlow; null goes where StopSharingClick
        // passes fragment::refreshUi.
        fragment.collectFlow(
            Dialog.Custom.builder(BANK_LINKING_DIALOG_ERROR_SHOW).build().showCustom(
                fragment.childFragmentManager,
                null
            )
        )
    }
}
