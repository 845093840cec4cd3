package dialogs

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import au.com.valbetec.arch.view.Dialog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Shows an alert over the screen and emits the button the user taps (written from its caller,
 * HomeSoftLinkingCoroutine; the app's own alert host, app/dialog2's AlertDialogFragment, is not in
 * the build yet): title, message and the alert's buttons, as a dialog fragment.
 */
fun Dialog.Alert.showAlert(manager: FragmentManager): Flow<Dialog.Alert.InputType> = callbackFlow {
    val fragment = AlertFragment()
    fragment.arguments = toBundle()
    fragment.ctas = ctaList
    fragment.onResult = { trySend(it) }
    fragment.show(manager, TAG)
    awaitClose { fragment.onResult = null }
}

private const val TAG = "alert"

class AlertFragment : DialogFragment() {
    var ctas: List<au.com.valbetec.arch.view.Cta> = emptyList()
    var onResult: ((Dialog.Alert.InputType) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val args = requireArguments()
        isCancelable = args.getBoolean("cancellable", true)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getCharSequence("title"))
            .setMessage(args.getCharSequence("message"))
        if (args.containsKey("image_resource_id")) builder.setIcon(args.getInt("image_resource_id"))
        // At most three buttons: the first CTA positive, the second negative, the third neutral.
        ctas.take(3).forEachIndexed { index, cta ->
            val click = { _: android.content.DialogInterface, _: Int -> onResult?.invoke(cta.inputType); Unit }
            when (index) {
                0 -> builder.setPositiveButton(cta.label, click)
                1 -> builder.setNegativeButton(cta.label, click)
                else -> builder.setNeutralButton(cta.label, click)
            }
        }
        return builder.create()
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        onResult?.invoke(Dialog.Alert.InputType.DISMISSED)
    }
}
