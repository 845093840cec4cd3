// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers
// (MicroAnswersAdapter): an option's comment field took the focus, so the adapter records the option
// (focusedItem, which clearComment and requestCommentFocus act on). kind: 1 multiple, 2 single.
package callbacks

import app.survey.csat.MicroAnswersAdapter

class CommentFocusCallback(val kind: Int, val adapter: MicroAnswersAdapter, val item: Any) : () -> Unit {
    override fun invoke() { adapter.focusedItem = item }
}
