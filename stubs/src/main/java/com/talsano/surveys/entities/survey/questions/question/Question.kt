// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// a question point with its answer options and type-specific settings (the rating, smiley, choice,
// text and date screens read these).
package com.talsano.surveys.entities.survey.questions.question

import com.talsano.surveys.entities.survey.questions.SurveyPoint
import java.io.Serializable

class QuestionPointAnswer(
    val id: Long,
    val possibleAnswer: String,
    val addingCommentAvailable: Boolean = false,
) : Serializable

/** What every question type's settings hold; each type adds its own. */
abstract class SurveyQuestionPointSettings : Serializable {
    abstract val mandatory: Boolean?
}

class SurveyQuestionSurveyPoint(
    override val id: Long,
    override val answerType: String,
    val answers: List<QuestionPointAnswer>,
    val settings: SurveyQuestionPointSettings,
) : SurveyPoint()
