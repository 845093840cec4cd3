/*
 * Serves as the callback for an alert dialog on the PayID screen, turning any answer into a Back
 * navigation instruction.
 */
package app.payid.copy

import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.payid.PayIdInformationFragmentNew
import app.navigation.NavigationHost

// Leaves the PayID information screen once the alert is answered.
class PayIdAlertBackHandler(
    @JvmField val fragment: PayIdInformationFragmentNew,
) : (Exception, Dialog.Alert.InputType) -> Unit {
    /**
     * Both arguments are ignored. The navigator is cast to NavigationHost, so any other navigator
     * type throws here instead of navigating.
     */
    override fun invoke(p1: Exception, p2: Dialog.Alert.InputType): Unit {
        (fragment.payIdViewModel.value.navigator.value as
            NavigationHost).dispatch(NavInstruction.Back(R.id.fragment_payid_information, true))
    }
}
