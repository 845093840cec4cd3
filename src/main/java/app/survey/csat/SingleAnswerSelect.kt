package app.survey.csat

import single.OptionConstantsHolder
import single.SingleAnswerItem

/**
 * A tap on a single-choice option (moved out of the R8-merged app.ui.SwitchLambda, its else branch,
 * reached by case 24). The case first passed the holder to an R8-merged helper that nothing in the
 * tree holds.
 */
class SingleAnswerSelect(
    val holder: OptionConstantsHolder,
    val adapter: MicroAnswersAdapter,
    val selected: SingleAnswerItem,
) : () -> Unit {
    override fun invoke() {
        val items = adapter.items
        // Only the first checked item is cleared, so this assumes at most one item is checked. If
        // selected was already checked, it is cleared and then set again, and both changes notify.
        val checkedItem = items.find { item -> (item as SingleAnswerItem).checked } as SingleAnswerItem?
        if (checkedItem != null) {
            adapter.clearComment()
            checkedItem.checked = false
            adapter.notifyItemChanged(items.indexOf(checkedItem))
        }
        selected.checked = true
        adapter.notifyItemChanged(items.indexOf(selected))
        // The callback is optional and receives the newly selected item.
        val callback = adapter.onAnswerSelected as Function1<Any?, *>?
        callback?.invoke(selected)
    }
}
