package dialogs

import androidx.fragment.app.FragmentManager
import app.flow2.ActionItem
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.FragmentContainerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import app.dialog2.showMultipleChoice as showChoices

/**
 * The app's choice list (app/dialog2's MultipleChoiceDialogFragment) under the name its callers
 * import; a choice built with no row layout gets the plain row.
 */
fun showMultipleChoice(choice: Dialog.MultipleChoice, manager: FragmentManager): Flow<ActionItem> =
    (if (choice.rowLayoutId == 0) choice.copy(rowLayoutId = R.layout.layout_multiple_choice_item) else choice).showChoices(manager)

/**
 * The layout [layoutId] in app/dialog2's custom dialog (CustomDialogFragment): emits the id of each
 * view the user taps; one of [terminalViewIds] closes it.
 */
fun showCustom(layoutId: Int, terminalViewIds: List<Int>, manager: FragmentManager): Flow<Int> =
    app.dialog2.showCustom(Dialog.Custom(null, FragmentContainerType.DIALOG, layoutId, terminalViewIds, true), manager)
        .mapNotNull { it.viewId }
