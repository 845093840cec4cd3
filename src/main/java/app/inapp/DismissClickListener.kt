/*
 * Closes the dialog whenever any of its buttons is clicked.
 */
package app.inapp

import android.content.DialogInterface

class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
