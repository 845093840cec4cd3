// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (survey/point/SurveyPointHandler, app/bridge2/SurveyLogic): the order in which a point's logic
// stages are tried, the first match giving the next point. kind names the stage type (20 date,
// 21 form, 23 multiple, 24 range, 25 single, 26 text). A catch-all stage (any value, or a form stage
// whose groups all match always) goes after the others, which keep the order they were served in.
package sorting

import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyLogicDateCondition
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyPointDateLogic
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyLogicFormCondition
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyPointFormLogic
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyLogicMultipleCondition
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyPointMultipleLogic
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyLogicRangeCondition
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyPointRangeLogic
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyPointSingleLogic
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyLogicTextCondition
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyPointTextLogic

class LogicComparator<T>(private val kind: Int) : Comparator<T> {
    override fun compare(a: T, b: T) = isCatchAll(a).compareTo(isCatchAll(b))

    private fun isCatchAll(stage: T): Boolean = when (kind) {
        20 -> (stage as SurveyPointDateLogic).condition == SurveyLogicDateCondition.HAS_ANY_VALUE
        21 -> (stage as SurveyPointFormLogic).groups.let { groups ->
            groups.isNotEmpty() && groups.all { it.condition == SurveyLogicFormCondition.ALWAYS }
        }
        23 -> (stage as SurveyPointMultipleLogic).condition == SurveyLogicMultipleCondition.HAS_ANY_VALUE
        24 -> (stage as SurveyPointRangeLogic).condition == SurveyLogicRangeCondition.HAS_ANY_VALUE
        25 -> (stage as SurveyPointSingleLogic).condition == SurveyLogicSingleCondition.HAS_ANY_VALUE
        else -> (stage as SurveyPointTextLogic).condition == SurveyLogicTextCondition.HAS_ANY_VALUE
    }
}
