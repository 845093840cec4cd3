package micro.multiple

import app.survey.csat.MicroAnswersAdapter

/**
 * A tap on a multiple-choice option (moved out of the R8-merged app.ui.SwitchLambda, case 23): the
 * focused comment is cleared, the option is checked or unchecked, and the answer-selected listener
 * runs. The case first passed the holder to an R8-merged helper that nothing in the tree holds.
 */
class MultipleAnswerToggle(
    val holder: MultipleAnswerViewHolder,
    val adapter: MicroAnswersAdapter,
    val item: AnswerItem,
) : () -> Unit {
    override fun invoke() {
        adapter.clearComment()
        item.checked = !item.checked
        adapter.notifyItemChanged(adapter.items.indexOf(item))
        val callback = adapter.onAnswerSelected as Function0<*>?
        callback?.invoke()
    }
}
