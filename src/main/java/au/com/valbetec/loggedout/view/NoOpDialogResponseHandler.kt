/*
 * A dialog response handler that ignores both the error and the chosen input.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.view.Dialog

object NoOpDialogResponseHandler: (Exception, Dialog.Alert.InputType) -> Unit {

    override fun invoke(p1: Exception, p2: Dialog.Alert.InputType) {
    }

}
