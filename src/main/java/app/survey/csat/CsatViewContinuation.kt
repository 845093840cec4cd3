/*
 * Extension run from a lifecycle-scoped coroutine that reveals the csat view's comment field.
 */
package app.survey.csat

suspend fun MicroCsatFragment.CsatViewContinuation() {
    csatView.showCommentField()
}
