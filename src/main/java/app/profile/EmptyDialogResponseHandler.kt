/*
 * Singleton function taking an exception and alert input type that returns without effect.
 */
package app.profile

import au.com.valbetec.arch.view.Dialog.Alert

object EmptyDialogResponseHandler : (Exception, Alert.InputType) -> Unit {
    // Dialog responses are ignored.
    override fun invoke(exception: Exception, inputType: Alert.InputType) {
    }
}
