// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// a survey as the backend serves it: its points in order, colours and texts, and whether its submit bar
// splits into back and next (useSplitSubmit). answerCount counts the points answered in the current
// showing (the back button takes one off). Its targeting: the app screens whose visit shows it (after
// screenDelaySeconds; none: any screen), the events that show it (eventTriggers) and how often it may show (settings); displayFilters are the
// conditions built from them, all of which must be met (canBeDisplayed).
package com.talsano.surveys.entities.survey

import app.survey4.SurveyCondition
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

class Survey(
    val id: Long,
    val name: String,
    val points: List<SurveyPoint>,
    val colorScheme: MicroColorScheme,
    val messages: SurveyMessages,
    val useSplitSubmit: Boolean = false,
    val screens: List<String> = emptyList(),
    val screenDelaySeconds: Int = 0,
    val settings: SurveySettings = SurveySettings(recurring = false, recurringPeriodSeconds = -1),
    val eventTriggers: List<EventTrigger> = emptyList(),
) {
    var displayFilters: List<SurveyCondition> = emptyList()

    fun canBeDisplayed() = displayFilters.all { it.isMet() }

    var answerCount = 0
        private set

    fun incrementAnswerCount() { answerCount++ }
    fun decrementAnswerCount() { if (answerCount > 0) answerCount-- }
    fun resetState() { answerCount = 0 }

    override fun toString() = "Survey($id, $name)"
}
