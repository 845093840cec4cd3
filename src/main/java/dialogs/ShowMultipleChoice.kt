package dialogs

import androidx.fragment.app.FragmentManager
import app.dialog2.showMultipleChoice
import app.flow2.ActionItem
import au.com.valbetec.arch.view.Dialog
import kotlinx.coroutines.flow.Flow

/**
 * [Dialog.MultipleChoice]'s picker in the form its callers write, `showMultipleChoice(choice,
 * manager)`: the app's multiple-choice dialog, which emits the choice the user taps.
 */
fun showMultipleChoice(choice: Dialog.MultipleChoice, manager: FragmentManager): Flow<ActionItem> =
    choice.showMultipleChoice(manager)
