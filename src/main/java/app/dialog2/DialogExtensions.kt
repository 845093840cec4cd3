package app.dialog2

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import au.com.valbetec.arch.view.Dialog
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Shows a [Dialog.Alert] (written from its callers, in its plainest form until AlertDialogFragment
 * joins the build): a platform alert with the alert's title, message and up to three CTAs.
 */
object DialogExtensions {

    /**
     * Shows [alert] in [manager] while the flow is collected; emits the input type of the CTA tapped
     * and ends when the dialog goes (a dismissal emits nothing).
     */
    fun show(alert: Dialog.Alert, manager: FragmentManager): Flow<Dialog.Alert.InputType> = callbackFlow {
        val fragment = AlertResultDialog().apply {
            arguments = alert.toBundle()
            results = channel
        }
        fragment.show(manager, alert.screenName ?: Dialog.Alert.VALUE_TYPE)
        awaitClose { if (fragment.isAdded) fragment.dismissAllowingStateLoss() }
    }

    class AlertResultDialog : DialogFragment(), DialogInterface.OnClickListener {
        var results: SendChannel<Dialog.Alert.InputType>? = null
        private val ctas: List<au.com.valbetec.arch.view.Cta>
            get() = requireArguments().getParcelableArrayList<au.com.valbetec.arch.view.Cta>("cta_list").orEmpty()

        override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
            val args = requireArguments()
            isCancelable = args.getBoolean("cancellable")
            val builder = AlertDialog.Builder(requireContext())
                .setTitle(args.getCharSequence("title"))
                .setMessage(args.getCharSequence("message"))
            ctas.forEach { cta ->
                when (cta.inputType) {
                    Dialog.Alert.InputType.PRIMARY -> builder.setPositiveButton(cta.label, this)
                    Dialog.Alert.InputType.SECONDARY -> builder.setNegativeButton(cta.label, this)
                    else -> builder.setNeutralButton(cta.label, this)
                }
            }
            return builder.create()
        }

        override fun onClick(dialog: DialogInterface?, which: Int) {
            val type = when (which) {
                DialogInterface.BUTTON_POSITIVE -> Dialog.Alert.InputType.PRIMARY
                DialogInterface.BUTTON_NEGATIVE -> Dialog.Alert.InputType.SECONDARY
                else -> Dialog.Alert.InputType.TERTIARY
            }
            results?.trySend(type)
        }

        override fun onDestroy() {
            results?.close()
            super.onDestroy()
        }
    }
}
