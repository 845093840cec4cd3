// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the matrix question's settings (matrixquestion/MicroMatrixFragment): the columns every answer row
// offers, one of which a row takes.
package com.talsano.surveys.entities.survey.questions.question.matrix

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings
import java.io.Serializable

class SurveyPointMatrixSettings(
    override val mandatory: Boolean? = null,
    val commentLabel: String? = null,
    val columns: List<MatrixColumn> = emptyList(),
) : SurveyQuestionPointSettings() {
    class MatrixColumn(val id: Long, val name: String) : Serializable
}
