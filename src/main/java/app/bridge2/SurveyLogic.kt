/*
 * Evaluates survey branching rules without keeping state. findGoToTarget picks a goTo point for a
 * numeric answer, and matchesFieldGroup tests a form's responses against one group's condition and
 * operator. Both treat a missing condition or operator as no match.
 */
package app.bridge2

import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyLogicFormCondition
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyLogicFormGroup
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyLogicRangeCondition
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyPointRangeLogic
import sorting.LogicComparator

/**
 * The survey-logic role of the R8-merged [AppBridge] (which still forwards to it): which point a
 * rating's answer leads to, and whether a form's answers match a group of fields.
 */
object SurveyLogic {

    /**
     * The first logic in LogicComparator order whose condition matches wins, and its goTo is
     * returned. The result is null when nothing matches.
     */
    fun findGoToTarget(logics: List<SurveyPointRangeLogic>, answer: Long?): Long? {
        // sortedWith works on a copy, so the caller's list keeps its order, and
        // LogicComparator(24) decides which of several matches wins.
        return logics.sortedWith(LogicComparator(24)).firstOrNull { logic ->
            if (answer == null) {
                // Without an answer, only a HAS_ANY_VALUE logic can be chosen.
                logic.condition == SurveyLogicRangeCondition.HAS_ANY_VALUE
            } else when (logic.condition) {
                SurveyLogicRangeCondition.IS_VALUE -> logic.values.contains(answer)
                SurveyLogicRangeCondition.IS_NOT_VALUE -> !logic.values.contains(answer)
                // The range is inclusive and needs exactly two values: with [3, 5], answers 3 to 5
                // match and 6 does not, while [5, 3] matches nothing.
                SurveyLogicRangeCondition.FROM_TO_RANGE -> logic.values.size == 2 && answer in logic.values[0]..logic.values[1]
                SurveyLogicRangeCondition.HAS_ANY_VALUE -> true
                null -> false
            }
        }?.goTo
    }

    @JvmStatic
    fun matchesFieldGroup(
        userResponses: List<Pair<Number, String?>>,
        fieldGroup: SurveyLogicFormGroup
    ): Boolean {

        val condition = fieldGroup.condition ?: return false

        val fieldKeys = fieldGroup.fields

        // Ids are compared as Long, so an Int 7 finds field 7. If a field has two responses, the
        // first one wins.
        fun match(fieldId: Long): Pair<Number, String?>? =
            userResponses.firstOrNull { it.first.toLong() == fieldId }

        return when (condition) {
            SurveyLogicFormCondition.ANSWERED ->
                when (fieldGroup.fieldOperator) {

                    // An empty field list never matches, and blank or missing text counts as
                    // unanswered. So ids [1, 2] with (1, "yes") and (2, " ") match ANY but not
                    // ALL.
                    SurveyLogicOperator.ANY ->
                        fieldKeys.isNotEmpty() &&
                                fieldKeys.any { field -> match(field)?.second?.isNotBlank() == true }

                    SurveyLogicOperator.ALL ->
                        fieldKeys.isNotEmpty() &&
                                fieldKeys.all { field -> match(field)?.second?.isNotBlank() == true }

                    null -> false
                }

            SurveyLogicFormCondition.NOT_ANSWERED ->
                when (fieldGroup.fieldOperator) {

                    // Only a present response with blank text counts here. A field with no
                    // response fails both ANSWERED and NOT_ANSWERED.
                    SurveyLogicOperator.ANY ->
                        fieldKeys.isNotEmpty() &&
                                fieldKeys.any { field -> match(field)?.second?.isBlank() == true }

                    SurveyLogicOperator.ALL ->
                        fieldKeys.isNotEmpty() &&
                                fieldKeys.all { field -> match(field)?.second?.isBlank() == true }

                    null -> false
                }

            SurveyLogicFormCondition.ALWAYS ->
                // A field id of -1 matches without looking at the responses.
                fieldKeys.any { it == -1L } || when (fieldGroup.fieldOperator) {

                    // Any response counts, blank included. A -1 id matches even with a null
                    // operator, since that check runs first.
                    SurveyLogicOperator.ANY ->
                        fieldKeys.isNotEmpty() &&
                                fieldKeys.any { field -> match(field) != null }

                    SurveyLogicOperator.ALL ->
                        fieldKeys.isNotEmpty() &&
                                fieldKeys.all { field -> match(field) != null }

                    null -> false
                }
        }
    }
}
