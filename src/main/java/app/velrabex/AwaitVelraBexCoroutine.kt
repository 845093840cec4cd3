package app.velrabex

/**
 * Only valid after bindViews has set velraBexView, otherwise lateinit access throws.
 */
internal suspend fun VelraBexQuestionFragment.awaitVelraBex() {
    velraBexView.showCommentAfterDelay()
}
