/*
 * Builds survey points of each kind with logic stages: NPS, rating shape, multiple, text, single,
 * date, form and call-to-action. For each, it asks the SurveyDisplayEngine for the point's handler
 * and checks the goTo id that resolveNextPoint returns; null means no stage matched. The helpers
 * fill the answer fields the handlers read: questionAnswerId for picks, content for typed text,
 * and answerId with content for form fields. NPS scores also go in answerId.
 */
package survey.point

import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.cta.ButtonNextCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormPointSettings
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsPointSettings
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.date.SurveyPointDateSettings
import com.talsano.surveys.entities.survey.questions.question.multiple.SurveyPointMultipleSettings
import com.talsano.surveys.entities.survey.questions.question.rating.shape.SurveyPointShapeSettings
import com.talsano.surveys.entities.survey.questions.question.single.SurveyPointSingleSettings
import com.talsano.surveys.entities.survey.questions.question.text.SurveyPointTextSettings
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator.ALL
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator.ANY
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyLogicDateCondition
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyPointDateLogic
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyLogicFormCondition
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyLogicFormGroup
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyPointFormLogic
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyLogicMultipleCondition
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyPointMultipleLogic
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyLogicRangeCondition
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyPointRangeLogic
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyPointSingleLogic
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyLogicTextCondition
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyPointTextLogic
import com.talsano.surveys.entities.survey.theme.ThemeType
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.infrastructure.network.TalsanoApi
import display.SurveyDisplayEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The point a survey point's answers lead to (its logic stages), as SurveyPointHandler resolves it. */
@RunWith(RobolectricTestRunner::class)
class SurveyPointHandlerTest {

    /**
     * Every TalsanoApi method throws UnsupportedOperationException, so resolving a point must not
     * touch the network.
     */
    private val engine = SurveyDisplayEngine(RuntimeEnvironment.getApplication(), object : TalsanoApi {
        override fun fetchSurveys() = throw UnsupportedOperationException()
        override fun sendAnswers(surveyId: Long, surveyPointId: Long, answers: List<SurveyAnswer>) = throw UnsupportedOperationException()
        override fun sendSurveySeen(surveyId: Long, seenAtMs: Long) = throw UnsupportedOperationException()
    })

    /**
     * Every question point gets id 1 and no answers; only the type string and the settings vary.
     */
    private fun question(type: String, settings: SurveyQuestionPointSettings) = SurveyQuestionSurveyPoint(1, type, emptyList(), settings)
    /**
     * The vararg answers become the list that the engine's handler for this point resolves.
     */
    private fun goTo(point: SurveyPoint, vararg answers: SurveyAnswer) = engine.handlerFor(point).resolveNextPoint(answers.toList()).goTo
    private fun picked(id: Long?) = SurveyAnswer().apply { questionAnswerId = id }
    private fun typed(text: String?) = SurveyAnswer().apply { content = text }
    private fun field(id: Long, text: String?) = SurveyAnswer().apply { answerId = id; content = text }

    @Test
    fun aRatingTakesTheFirstMatchingStageAndTheCatchAllOnlyWhenNoOtherMatches() {
        // The stages come in this order: the catch-all, then the range 0 to 6, then the value 10.
        val nps = SurveyNpsSurveyPoint(1, SurveyNpsPointSettings(logic = listOf(
            SurveyPointRangeLogic(SurveyLogicRangeCondition.HAS_ANY_VALUE, goTo = 90),
            SurveyPointRangeLogic(SurveyLogicRangeCondition.FROM_TO_RANGE, listOf(0, 6), 91),
            SurveyPointRangeLogic(SurveyLogicRangeCondition.IS_VALUE, listOf(10), 92),
        )))
        fun score(s: Long?) = goTo(nps, SurveyAnswer().apply { answerId = s })
        // Both ends of a range count; the catch-all, though served first, is tried last.
        assertEquals(91L, score(0))
        assertEquals(91L, score(6))
        assertEquals(90L, score(7))
        assertEquals(92L, score(10))
        // No score: only the catch-all matches.
        assertEquals(90L, score(null))

        // The range stage lists three values, so it never matches. The pick 22 then meets "is not
        // 25" and gives 81, while 25 matches nothing.
        val shape = question("shape", SurveyPointShapeSettings(logic = listOf(
            SurveyPointRangeLogic(SurveyLogicRangeCondition.FROM_TO_RANGE, listOf(21, 22, 23), 80),
            SurveyPointRangeLogic(SurveyLogicRangeCondition.IS_NOT_VALUE, listOf(25), 81),
        )))
        // A range needs exactly two ends; nothing matching leads to no jump (the next point in order).
        assertEquals(81L, goTo(shape, picked(22)))
        assertEquals(null, goTo(shape, picked(25)))
        // A rating is one answer, even an empty one.
        assertThrows(IllegalArgumentException::class.java) { goTo(shape, picked(21), picked(22)) }
    }

    @Test
    fun multipleChoiceComparesTheChosenIdsAsASetAndNeverMatchesOnEmptyLists() {
        fun point(vararg stages: SurveyPointMultipleLogic) = question("multiple", SurveyPointMultipleSettings(logic = stages.toList()))
        val equals = point(SurveyPointMultipleLogic(SurveyLogicMultipleCondition.ANSWER_EQUALS, listOf(5, 3), 70))
        // The picks 3, 5, 5 form the set {3, 5}, which equals the stage's {5, 3}, so the result is
        // 70. The pick 3 alone does not match.
        assertEquals(70L, goTo(equals, picked(3), picked(5), picked(5)))
        assertEquals(null, goTo(equals, picked(3)))
        val oneOf = point(SurveyPointMultipleLogic(SurveyLogicMultipleCondition.ANSWER_IS_ONE_OF, listOf(4, 9), 71))
        // 9 is in {4, 9}, so 71. The extra pick 1 does not stop the match.
        assertEquals(71L, goTo(oneOf, picked(1), picked(9)))
        // Contains-all of no values, and not-one-of with nothing chosen, never match.
        val containsNothing = point(SurveyPointMultipleLogic(SurveyLogicMultipleCondition.ANSWER_CONTAINS_ALL, emptyList(), 72))
        assertEquals(null, goTo(containsNothing, picked(1)))
        val notOneOf = point(SurveyPointMultipleLogic(SurveyLogicMultipleCondition.ANSWER_IS_NOT_ONE_OF, listOf(4), 73))
        // 1 is not in {4}, so 73. A null pick leaves no chosen id and matches nothing. No answer
        // at all throws.
        assertEquals(73L, goTo(notOneOf, picked(1)))
        assertEquals(null, goTo(notOneOf, picked(null)))
        assertThrows(IllegalArgumentException::class.java) { goTo(notOneOf) }
    }

    @Test
    fun textLogicMatchesWordsIgnoringCaseAndAMissingAnswerNeverCountsAsNotContaining() {
        fun point(vararg stages: SurveyPointTextLogic) = question("text", SurveyPointTextSettings(logic = stages.toList()))
        val any = point(SurveyPointTextLogic(SurveyLogicTextCondition.ANSWER_CONTAINS, ANY, listOf("fee", "slow"), 60))
        // ANY needs one word: "fee" is found inside "FEES" whatever the case, so 60.
        assertEquals(60L, goTo(any, typed("The FEES are high")))
        val all = point(SurveyPointTextLogic(SurveyLogicTextCondition.ANSWER_CONTAINS, ALL, listOf("fee", "slow"), 61))
        // ALL needs both words. The first answer lacks "slow" and gives null; "Slow and fees" has
        // both and gives 61.
        assertEquals(null, goTo(all, typed("The fees are high")))
        assertEquals(61L, goTo(all, typed("Slow and fees")))
        val without = point(SurveyPointTextLogic(SurveyLogicTextCondition.ANSWER_DOES_NOT_CONTAIN, ANY, listOf("fee"), 62))
        assertEquals(62L, goTo(without, typed("All good")))
        // A null content does not count as not containing "fee", so no jump.
        assertEquals(null, goTo(without, typed(null)))
        val unanswered = point(SurveyPointTextLogic(SurveyLogicTextCondition.QUESTION_IS_NOT_ANSWERED, goTo = 63))
        // Whitespace-only text counts as not answered, so 63.
        assertEquals(63L, goTo(unanswered, typed("  ")))
    }

    @Test
    fun singleChoiceWithoutAPickAndADateLeftBlankOnlyMatchTheirNoAnswerStages() {
        val single = question("single", SurveyPointSingleSettings(logic = listOf(
            SurveyPointSingleLogic(SurveyLogicSingleCondition.ANSWER_IS_NOT_ONE_OF, listOf(21), 50),
            SurveyPointSingleLogic(SurveyLogicSingleCondition.HAS_ANY_VALUE, goTo = 51),
        )))
        // 22 is outside {21}, so 50. 21 falls through to HAS_ANY_VALUE and gives 51. A null pick
        // also reaches that stage and gives 51.
        assertEquals(50L, goTo(single, picked(22)))
        assertEquals(51L, goTo(single, picked(21)))
        assertEquals(51L, goTo(single, picked(null)))
        val date = question("date", SurveyPointDateSettings(logic = listOf(
            SurveyPointDateLogic(SurveyLogicDateCondition.QUESTION_IS_ANSWERED, 40),
            SurveyPointDateLogic(SurveyLogicDateCondition.QUESTION_IS_NOT_ANSWERED, 41),
        )))
        // Any text gives 40. A blank " " and a missing answer both give 41.
        assertEquals(40L, goTo(date, typed("2027-03-14")))
        assertEquals(41L, goTo(date, typed(" ")))
        assertEquals(41L, goTo(date))
    }

    @Test
    fun aFormStageMatchesByItsGroupsOfFields() {
        // The helper takes the operator before the fields, while SurveyLogicFormGroup takes the
        // fields first.
        fun group(condition: SurveyLogicFormCondition, operator: com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator, vararg fields: Long) =
            SurveyLogicFormGroup(condition, fields.toList(), operator)
        fun form(vararg stages: SurveyPointFormLogic) = SurveyFormSurveyPoint(1, emptyList(), SurveyFormPointSettings(stages.toList()))
        val anyGroup = form(SurveyPointFormLogic(ANY, listOf(
            group(SurveyLogicFormCondition.ANSWERED, ALL, 1, 2),
            group(SurveyLogicFormCondition.NOT_ANSWERED, ANY, 3),
        ), 30))
        // One group is enough with ANY; a field counts as not answered only when it was sent blank.
        assertEquals(30L, goTo(anyGroup, field(1, "Sam"), field(2, ""), field(3, " ")))
        assertEquals(null, goTo(anyGroup, field(1, "Sam"), field(2, "")))
        // Stage 31 has no groups and never matches. Stage 32 matches when field 1 is "Sam",
        // through ANSWERED and ALWAYS. With field 1 set to "", ANSWERED fails and nothing matches.
        val allGroups = form(
            SurveyPointFormLogic(ALL, emptyList(), 31),
            SurveyPointFormLogic(ALL, listOf(group(SurveyLogicFormCondition.ANSWERED, ANY, 1), group(SurveyLogicFormCondition.ALWAYS, ALL, -1)), 32),
        )
        // A stage with no groups never matches; ALWAYS on field -1 matches whatever was sent.
        assertEquals(32L, goTo(allGroups, field(1, "Sam")))
        assertEquals(null, goTo(allGroups, field(1, "")))
    }

    @Test
    fun aCallToActionLeadsWhereItSaysAndAThemeWithoutMicroScreensIsRefused() {
        val cta = SurveyCtaSurveyPoint(1, ButtonNextCtaSettings(), nextSurveyPointIdDependentFromAnswerType = 7)
        // A successful call to action leads to the point's
        // nextSurveyPointIdDependentFromAnswerType, here 7.
        assertEquals(7L, goTo(cta, SurveyAnswer().apply { ctaSuccess = true }))
        // With the engine's target theme set to NPS, creating this point's fragment throws
        // IllegalArgumentException.
        engine.surveyHolder.target = ThemeType.NPS
        assertThrows(IllegalArgumentException::class.java) { engine.handlerFor(cta).createFragment() }
    }
}
