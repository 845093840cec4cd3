package dialogs

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.flow2.ActionItem
import au.com.valbetec.arch.view.Dialog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Shows the choices as a list over the screen and emits the one the user taps (written from its
 * callers, the eligibility forms' pickers; the app's own picker, app/dialog2's
 * MultipleChoiceDialogFragment, is not in the build yet): the title and one row per choice label.
 */
fun showMultipleChoice(choice: Dialog.MultipleChoice, manager: FragmentManager): Flow<ActionItem> = callbackFlow {
    val fragment = ChoiceFragment()
    fragment.title = choice.title
    fragment.choices = choice.choices
    fragment.onResult = { trySend(it) }
    fragment.show(manager, "multiple_choice")
    awaitClose { fragment.onResult = null }
}

class ChoiceFragment : DialogFragment() {
    var title: CharSequence? = null
    var choices: List<ActionItem> = emptyList()
    var onResult: ((ActionItem) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(choices.map { it.label }.toTypedArray()) { _, index -> onResult?.invoke(choices[index]) }
            .create()
}

/**
 * Shows the layout [layoutId] over the screen and emits the id of each of its [terminalViewIds]
 * the user taps, which closes it (written from its caller, the address form's "how long" question;
 * the app's own custom dialog host is in app/dialog2, not in the build yet).
 */
fun showCustom(layoutId: Int, terminalViewIds: List<Int>, manager: FragmentManager): Flow<Int> = callbackFlow {
    val fragment = CustomFragment()
    fragment.layoutId = layoutId
    fragment.terminalViewIds = terminalViewIds
    fragment.onResult = { trySend(it) }
    fragment.show(manager, "custom")
    awaitClose { fragment.onResult = null }
}

class CustomFragment : DialogFragment() {
    var layoutId: Int = 0
    var terminalViewIds: List<Int> = emptyList()
    var onResult: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View =
        inflater.inflate(layoutId, container, false).apply {
            terminalViewIds.forEach { id ->
                findViewById<android.view.View>(id)?.setOnClickListener { onResult?.invoke(id); dismiss() }
            }
        }
}
