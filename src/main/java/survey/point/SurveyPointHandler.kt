/*
 * Turns one survey point into the fragment that shows it and, once it is answered, into the id of
 * the point to show next. The constructors fix kind: CTA, form and NPS points set 0, 1 and 2, and
 * question points take kind from the caller. createFragment and resolveNextPoint both branch on
 * that kind and cast the point and its settings to the subclass that branch expects, so a kind
 * that does not fit its point throws ClassCastException. Routing sorts each kind's logic stages
 * with LogicComparator and takes the first stage whose condition holds, or hands the match to the
 * display engine's logicResolver.
 */
package survey.point

import android.os.Bundle
import android.os.Parcelable
import com.talsano.surveys.entities.survey.SurveyMessages
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.date.SurveyPointDateSettings
import com.talsano.surveys.entities.survey.questions.question.multiple.SurveyPointMultipleSettings
import com.talsano.surveys.entities.survey.questions.question.rating.csat.SurveyPointCsatSettings
import com.talsano.surveys.entities.survey.questions.question.rating.numerical.SurveyPointNumericalSettings
import com.talsano.surveys.entities.survey.questions.question.rating.shape.SurveyPointShapeSettings
import com.talsano.surveys.entities.survey.questions.question.single.SurveyPointSingleSettings
import com.talsano.surveys.entities.survey.questions.question.velraBex.SurveyPointVelraBexSettings
import com.talsano.surveys.entities.survey.questions.question.text.SurveyPointTextSettings
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyLogicDateCondition
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyPointDateLogic
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyPointFormLogic
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyLogicMultipleCondition
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyPointMultipleLogic
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyPointRangeLogic
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyPointSingleLogic
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyLogicTextCondition
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyPointTextLogic
import com.talsano.surveys.entities.survey.theme.ThemeType
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import app.survey.csat.MicroCsatFragment
import app.survey.micro.MicroShapeFragment
import app.velrabex.VelraBexQuestionFragment
import app.nps.MicroNpsFragment
import micro.multiple.MultipleQuestionFragment
import talsano.micro.form.MicroFormFragment
import survey.theme.ThemeTypeSwitchMap
import display.ThemeHolder
import display.SurveyDisplayEngine
import display.ValidationListener
import display.ScreenConfig
import display.NextTarget
import datequestion.MicroRatingFragment
import numericalquestion.MicroSingleFragment
import singlequestion.MicroTextFragment
import textquestion.TextQuestionFragment
import sorting.LogicComparator

/**
 * The point and engine go to the ValidationListener constructor; surveyPoint, displayEngine,
 * surveyHolder and surveyMessages are not declared here and come from that superclass.
 */
class SurveyPointHandler : ValidationListener {
    // Selects the question type this handler serves: its fragment and its answer logic.
    val kind: Int

    constructor(surveyPoint: SurveyCtaSurveyPoint, displayEngine: SurveyDisplayEngine) :
            super(surveyPoint, displayEngine) {
        kind = 0
    }

    constructor(surveyPoint: SurveyFormSurveyPoint, displayEngine: SurveyDisplayEngine) :
            super(surveyPoint, displayEngine) {
        kind = 1
    }

    constructor(surveyPoint: SurveyNpsSurveyPoint, displayEngine: SurveyDisplayEngine) :
            super(surveyPoint, displayEngine) {
        kind = 2
    }

    /**
     * Any kind outside 0 to 9 lands in the else branch of both createFragment and
     * resolveNextPoint, which treats the point as a text question.
     */
    constructor(surveyPoint: SurveyQuestionSurveyPoint, displayEngine: SurveyDisplayEngine, kind: Int) :
            super(surveyPoint, displayEngine) {
        this.kind = kind
    }

    override fun getScreenConfig(): ScreenConfig {
        // Only kind 9 gets customMarginBottom = false; every other kind gets true.
        return ScreenConfig(customMarginBottom = kind != 9)
    }

    @Throws(IllegalArgumentException::class)
    private fun checkThemeSupported(themeType: ThemeType?) {
        // A null theme throws, and so does any theme whose entry in the switch map, looked up by
        // ordinal, is not 1.
        if (themeType == null || ThemeTypeSwitchMap.`$SwitchMap$com$talsano$surveys$entities$survey$theme$ThemeType`[themeType.ordinal] != 1) {
            throw IllegalArgumentException("No support for this question type in current theme: $themeType")
        }
    }

    private fun commentHintOf(messages: SurveyMessages): String {
        // A missing placeholder becomes an empty string, so the bundle never holds a null hint.
        return messages.inputTextPlaceholder ?: ""
    }

    /**
     * Stores the point under "SURVEY_POINT" and the hint under the key the caller picks, which
     * lets the text fragment read the same hint under a different key.
     */
    private fun questionBundle(point: Parcelable, hintKey: String, hint: String) =
        Bundle().apply {
            putParcelable("SURVEY_POINT", point)
            putString(hintKey, hint)
        }

    /**
     * Every branch checks the theme before it builds a fragment, so an unsupported theme throws
     * before any fragment exists.
     */
    override fun createFragment(): ThemeHolder {
        val point = surveyPoint
        // The holder's target must be a ThemeType or null, or this cast throws.
        val themeType = surveyHolder.target as ThemeType?
        return when (kind) {
            0 -> {
                checkThemeSupported(themeType)
                // The CTA fragment gets no arguments bundle.
                ApprovedStateFragment()
            }
            1 -> {
                // The cast runs before the theme check, so a point of the wrong type throws
                // ClassCastException even when the theme is also unsupported.
                val formPoint = point as SurveyFormSurveyPoint
                checkThemeSupported(themeType)
                MicroFormFragment().apply {
                    arguments = Bundle().apply {
                        // The form bundle carries only the point, with no comment hint.
                        putParcelable("SURVEY_POINT", formPoint)
                    }
                }
            }
            2 -> {
                val npsPoint = point as SurveyNpsSurveyPoint
                val hint = commentHintOf(this.surveyMessages)
                checkThemeSupported(themeType)
                MicroNpsFragment().apply {
                    arguments = questionBundle(npsPoint, "COMMENT_HINT", hint)
                }
            }
            3 -> {
                // Kinds 3 to 9 and the else branch all expect a SurveyQuestionSurveyPoint; only
                // the fragment class differs, and for kinds 3 to 9 the hint key too.
                val point = point as SurveyQuestionSurveyPoint
                val hint = commentHintOf(this.surveyMessages)
                checkThemeSupported(themeType)
                MicroCsatFragment().apply {
                    arguments = questionBundle(point, "COMMENT_HINT", hint)
                }
            }
            4 -> {
                val point = point as SurveyQuestionSurveyPoint
                val hint = commentHintOf(this.surveyMessages)
                checkThemeSupported(themeType)
                // Kind 4 is routed in resolveNextPoint with SurveyPointDateSettings, so a kind-4
                // point must carry date settings.
                MicroRatingFragment().apply {
                    arguments = questionBundle(point, "COMMENT_HINT", hint)
                }
            }
            5 -> {
                val point = point as SurveyQuestionSurveyPoint
                val hint = commentHintOf(this.surveyMessages)
                checkThemeSupported(themeType)
                MultipleQuestionFragment().apply {
                    arguments = questionBundle(point, "COMMENT_HINT", hint)
                }
            }
            6 -> {
                val point = point as SurveyQuestionSurveyPoint
                val hint = commentHintOf(this.surveyMessages)
                checkThemeSupported(themeType)
                MicroSingleFragment().apply {
                    arguments = questionBundle(point, "COMMENT_HINT", hint)
                }
            }
            7 -> {
                val point = point as SurveyQuestionSurveyPoint
                val hint = commentHintOf(this.surveyMessages)
                checkThemeSupported(themeType)
                MicroShapeFragment().apply {
                    arguments = questionBundle(point, "COMMENT_HINT", hint)
                }
            }
            8 -> {
                val point = point as SurveyQuestionSurveyPoint
                val hint = commentHintOf(this.surveyMessages)
                checkThemeSupported(themeType)
                MicroTextFragment().apply {
                    arguments = questionBundle(point, "COMMENT_HINT", hint)
                }
            }
            9 -> {
                val point = point as SurveyQuestionSurveyPoint
                val hint = commentHintOf(this.surveyMessages)
                checkThemeSupported(themeType)
                // Kind 9 is routed with SurveyPointVelraBexSettings through resolveRangeGoTo.
                VelraBexQuestionFragment().apply {
                    arguments = questionBundle(point, "COMMENT_HINT", hint)
                }
            }
            else -> {
                val point = point as SurveyQuestionSurveyPoint
                val hint = commentHintOf(this.surveyMessages)
                checkThemeSupported(themeType)
                TextQuestionFragment().apply {
                    // Only this branch passes the hint under "TEXT_PLACEHOLDER" instead of
                    // "COMMENT_HINT".
                    arguments = questionBundle(point, "TEXT_PLACEHOLDER", hint)
                }
            }
        }
    }

    /**
     * Returns a NextTarget holding the answer or answers, the goTo id of the matched logic stage
     * (null when none matches) and the current point's id; kinds 0, 2, 3, 6, 7 and 9 pass one
     * answer, the rest pass the whole list.
     */
    override fun resolveNextPoint(answers: List<SurveyAnswer>): NextTarget {
        val point = surveyPoint
        return when (kind) {
            0 -> {
                // CTA routing takes no logic from the answer: the next id comes from the point's
                // own field, and an empty list throws NoSuchElementException.
                val answer = answers.first()
                NextTarget(
                    answer,
                    (point as SurveyCtaSurveyPoint).nextSurveyPointIdDependentFromAnswerType,
                    point.id
                )
            }
            1 -> {
                val point = point as SurveyFormSurveyPoint
                val logic = point.settings.logic ?: emptyList()
                // Only answers with both answerId and content set become (answerId, content)
                // pairs; the rest are dropped before matching.
                val matched: SurveyPointFormLogic? = answers
                    .filter { it.answerId != null && it.content != null }
                    .map { Pair(it.answerId!!, it.content!!) }
                    .let { pairs ->
                        val bridge = displayEngine.logicResolver
                        // with(bridge) brings matchesFieldGroup into scope from the engine's
                        // logicResolver.
                        with(bridge) {
                            logic.sortedWith(LogicComparator(21)).firstOrNull { stage ->
                                when (stage.logicOperator) {
                                    // With the ANY operator one matching group is enough; e.g.
                                    // groups A and B where only B matches selects the stage.
                                    SurveyLogicOperator.ANY -> stage.groups
                                        .any { matchesFieldGroup(pairs, it) }
                                    // A stage with no operator never matches.
                                    null -> false
                                    else -> stage.groups.isNotEmpty() &&
                                        stage.groups.all { matchesFieldGroup(pairs, it) }
                                }
                            }
                        }
                    }
                NextTarget(
                    answers,
                    matched?.goTo,
                    point.id
                )
            }
            2 -> {
                // The NPS answer's answerId, not questionAnswerId, selects the range logic.
                require(answers.size == 1) { "The answers list must contain exactly one item, even if it's an empty answer." }
                val answer = answers.first()
                NextTarget(
                    answer,
                    resolveRangeGoTo(answer.answerId),
                    (point as SurveyNpsSurveyPoint).id
                )
            }
            3 -> {
                require(answers.size == 1) { "The answers list must contain exactly one item, even if it's an empty answer." }
                val answer = answers.first()
                // resolveRatingGoTo chooses CSAT, numerical or shape settings by kind, so kinds 3,
                // 6 and 7 share this routing.
                NextTarget(
                    answer,
                    resolveRatingGoTo(answer.questionAnswerId),
                    (point as SurveyQuestionSurveyPoint).id
                )
            }
            4 -> {
                val datePoint = point as SurveyQuestionSurveyPoint
                val logic = (datePoint.settings as SurveyPointDateSettings).logic.orEmpty()
                val bridge = displayEngine.logicResolver
                // Only the first answer's content is read, and an empty list gives null, which
                // counts as not answered.
                val value = answers.firstOrNull()?.content
                val matched: SurveyPointDateLogic? = with(bridge) {
                    logic.sortedWith(LogicComparator(20)).firstOrNull { stage ->
                        when (stage.condition) {
                            // Blank content counts as unanswered; "  " matches
                            // QUESTION_IS_NOT_ANSWERED, not QUESTION_IS_ANSWERED.
                            SurveyLogicDateCondition.QUESTION_IS_ANSWERED -> !value.isNullOrBlank()
                            SurveyLogicDateCondition.QUESTION_IS_NOT_ANSWERED -> value.isNullOrBlank()
                            // HAS_ANY_VALUE matches even with no answer, so where the sorted order
                            // puts it decides whether later stages are ever reached.
                            SurveyLogicDateCondition.HAS_ANY_VALUE -> true
                            null -> false
                        }
                    }
                }
                NextTarget(
                    answers,
                    matched?.goTo,
                    datePoint.id
                )
            }
            5 -> {
                require(answers.isNotEmpty()) { "The answers list must contain at least one item, even if it's an empty answer." }
                // Answers without a questionAnswerId are dropped, so one empty answer gives an
                // empty id list.
                val ids = answers.mapNotNull { it.questionAnswerId }
                val multiPoint = point as SurveyQuestionSurveyPoint
                val logic = (multiPoint.settings as SurveyPointMultipleSettings).logic.orEmpty()
                val bridge = displayEngine.logicResolver
                val matched: SurveyPointMultipleLogic? = with(bridge) {
                    logic.sortedWith(LogicComparator(23)).firstOrNull { stage ->
                        when (stage.condition) {
                            // Compares as sets, so order and duplicates are ignored; ids [4, 7, 4]
                            // equal values [7, 4].
                            SurveyLogicMultipleCondition.ANSWER_EQUALS -> ids.isNotEmpty() &&
                                    ids.toSet() == stage.values.toSet()
                            // Needs at least one shared id; ids [4, 7] and values [7, 9] match.
                            SurveyLogicMultipleCondition.ANSWER_IS_ONE_OF -> ids.isNotEmpty() && ids.any {
                                stage.values.contains(it)
                            }
                            // Extra selected ids are allowed; ids [4, 7, 8] contain values [4, 7],
                            // but an empty values list never matches.
                            SurveyLogicMultipleCondition.ANSWER_CONTAINS_ALL -> stage.values.isNotEmpty() &&
                                    ids.containsAll(stage.values)
                            // An empty selection never matches; ids [4] and values [7, 9] match
                            // because 4 is in neither.
                            SurveyLogicMultipleCondition.ANSWER_IS_NOT_ONE_OF -> ids.isNotEmpty() && ids.none {
                                stage.values.contains(it)
                            }
                            SurveyLogicMultipleCondition.HAS_ANY_VALUE -> true
                            null -> false
                        }
                    }
                }
                NextTarget(
                    answers,
                    matched?.goTo,
                    multiPoint.id
                )
            }
            6, 7 -> {
                // Kinds 6 and 7 differ only in which settings resolveRatingGoTo reads: numerical
                // for 6, shape for 7.
                require(answers.size == 1) { "The answers list must contain exactly one item, even if it's an empty answer." }
                val answer = answers.first()
                NextTarget(
                    answer,
                    resolveRatingGoTo(answer.questionAnswerId),
                    (point as SurveyQuestionSurveyPoint).id
                )
            }
            8 -> {
                require(answers.size == 1) { "The answers list must contain exactly one item, even if it's an empty answer." }
                val selected = answers.first().questionAnswerId
                val singlePoint = point as SurveyQuestionSurveyPoint
                val logic = (singlePoint.settings as SurveyPointSingleSettings).logic.orEmpty()
                val bridge = displayEngine.logicResolver
                val matched: SurveyPointSingleLogic? = with(bridge) {
                    logic.sortedWith(LogicComparator(25)).firstOrNull { stage ->
                        if (selected == null) {
                            stage.condition == SurveyLogicSingleCondition.HAS_ANY_VALUE
                        } else {
                            when (stage.condition) {
                                SurveyLogicSingleCondition.ANSWER_IS_ONE_OF -> stage.values.contains(selected)
                                // E.g. selected 5 and values [1, 2] match, since 5 is not among
                                // them.
                                SurveyLogicSingleCondition.ANSWER_IS_NOT_ONE_OF -> !stage.values.contains(selected)
                                SurveyLogicSingleCondition.HAS_ANY_VALUE -> true
                                null -> false
                            }
                        }
                    }
                }
                NextTarget(
                    answers,
                    matched?.goTo,
                    singlePoint.id
                )
            }
            9 -> {
                require(answers.size == 1) { "The answers list must contain exactly one item, even if it's an empty answer." }
                // Unlike NPS, kind 9 passes questionAnswerId to resolveRangeGoTo, which reads
                // VelraBex settings because kind is not 2.
                val answer = answers.first()
                NextTarget(
                    answer,
                    resolveRangeGoTo(answer.questionAnswerId),
                    (point as SurveyQuestionSurveyPoint).id
                )
            }
            else -> {
                // Text routing reads only the first answer's content, which may be null.
                require(answers.size == 1) { "The answers list must contain exactly one item, even if it's an empty fallback answer." }
                val content = answers.first().content
                val textPoint = point as SurveyQuestionSurveyPoint
                val logic = (textPoint.settings as SurveyPointTextSettings).logic.orEmpty()
                val bridge = displayEngine.logicResolver
                val matched: SurveyPointTextLogic? = with(bridge) {
                    logic.sortedWith(LogicComparator(26)).firstOrNull { stage ->
                        when (stage.condition) {
                            SurveyLogicTextCondition.HAS_ANY_VALUE -> true
                            // Matching ignores case; content "Great app" with values ["GREAT",
                            // "slow"] matches under ANY but not under any other operator, which
                            // needs every value.
                            SurveyLogicTextCondition.ANSWER_CONTAINS -> when (stage.operator) {
                                SurveyLogicOperator.ANY -> stage.values
                                    .any { content.containsIgnoreCase(it) }
                                null -> false
                                else -> stage.values
                                    .all { content.containsIgnoreCase(it) }
                            }
                            // Null content never matches here; for "Great app" with ["great",
                            // "slow"], ANY matches because "slow" is absent, while any other
                            // operator does not.
                            SurveyLogicTextCondition.ANSWER_DOES_NOT_CONTAIN -> when (stage.operator) {
                                SurveyLogicOperator.ANY -> stage.values
                                    .any { content != null && !content.containsIgnoreCase(it) }
                                null -> false
                                else -> stage.values
                                    .all { content != null && !content.containsIgnoreCase(it) }
                            }
                            // As with dates, blank content counts as unanswered.
                            SurveyLogicTextCondition.QUESTION_IS_ANSWERED -> !content.isNullOrBlank()
                            SurveyLogicTextCondition.QUESTION_IS_NOT_ANSWERED -> content.isNullOrBlank()
                            null -> false
                        }
                    }
                }
                NextTarget(
                    answers,
                    matched?.goTo,
                    textPoint.id
                )
            }
        }
    }

    private fun String?.containsIgnoreCase(value: String): Boolean {
        // Both sides are lowercased before contains, and a null receiver gives false.
        return this?.lowercase()?.contains(value.lowercase()) ?: false
    }

    /**
     * Kind 2 reads the NPS point's settings and every other kind reads VelraBex settings, so
     * calling this for a kind that is neither throws ClassCastException.
     */
    fun resolveRangeGoTo(selectedAnswerId: Long?): Long? {
        val logic: List<SurveyPointRangeLogic> = if (kind == 2) {
            (surveyPoint as SurveyNpsSurveyPoint).settings.logic ?: emptyList()
        } else {
            ((surveyPoint as SurveyQuestionSurveyPoint).settings as SurveyPointVelraBexSettings).logic.orEmpty()
        }
        // The stage match itself is done by logicResolver.findGoToTarget on the chosen logic list
        // and the selected id.
        return (displayEngine.logicResolver).findGoToTarget(logic, selectedAnswerId)
    }

    fun resolveRatingGoTo(selectedAnswerId: Long?): Long? {
        val settings = (surveyPoint as SurveyQuestionSurveyPoint).settings
        // Kind 3 reads CSAT and kind 6 numerical settings; any other kind is cast to shape
        // settings, which only kind 7 is routed to.
        val logic: List<SurveyPointRangeLogic> = when (kind) {
            3 -> (settings as SurveyPointCsatSettings).logic.orEmpty()
            6 -> (settings as SurveyPointNumericalSettings).logic.orEmpty()
            else -> (settings as SurveyPointShapeSettings).logic.orEmpty()
        }
        return (displayEngine.logicResolver).findGoToTarget(logic, selectedAnswerId)
    }
}
