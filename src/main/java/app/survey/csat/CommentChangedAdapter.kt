/*
 * Comment text callback: it stores the new text on the fragment, then refreshes the fragment's
 * validation.
 */
package app.survey.csat

class CommentChangedAdapter(private val receiver: Any) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val fragment = receiver as MicroCsatFragment
        fragment.comment = p1
        fragment.answerHandler.updateValidation(fragment.validationState)
    }

}
