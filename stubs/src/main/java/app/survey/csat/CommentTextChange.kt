// Stand-in for part of the in-app survey SDK (missing from the tree; its callers name it as the
// R8-merged ReducerLambda, kinds 21 and 22, that nobody holds), written from MicroAnswersAdapter: an
// option's comment text changed, so the option keeps it and the adapter's callback runs.
package app.survey.csat

import micro.multiple.AnswerItem
import single.SingleAnswerItem

class CommentTextChange(val item: Any, val onChanged: () -> Unit) : (String) -> Unit {
    override fun invoke(text: String) {
        when (item) {
            is AnswerItem -> item.comment = text
            is SingleAnswerItem -> item.comment = text
        }
        onChanged()
    }
}
