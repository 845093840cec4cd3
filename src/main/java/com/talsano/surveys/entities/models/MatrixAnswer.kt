/*
 * Maps each question answer id to its chosen column id; fromRawAnswers builds the map from network
 * answers, and lookups return null for unanswered ids.
 */
package com.talsano.surveys.entities.models

import com.talsano.surveys.infrastructure.network.SurveyAnswer

@JvmInline
internal value class MatrixAnswer(private val answerToColumnIds: Map<Long, Long>) {

    constructor(vararg answerToColumnIds: Pair<Long, Long>) : this(answerToColumnIds.toMap())

    fun getColumnValue(answerId: Long): Long? = answerToColumnIds[answerId]

    fun hasColumnValueFor(answerId: Long): Boolean = getColumnValue(answerId) != null

    companion object {
        fun fromRawAnswers(
            surveyAnswers: List<SurveyAnswer>
        ) = MatrixAnswer(
            answerToColumnIds = if (surveyAnswers.firstOrNull()?.content == null) {
                emptyMap()
            } else surveyAnswers.associate { surveyAnswer ->
                surveyAnswer.questionAnswerId!! to surveyAnswer.content!!.toLong()
            }
        )
    }

}
