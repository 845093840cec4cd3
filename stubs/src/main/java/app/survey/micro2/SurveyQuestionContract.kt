// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// what the shape answers' adapter tells its question screen.
package app.survey.micro2

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer

interface SurveyQuestionContract {
    fun onAnswerSelected(answer: QuestionPointAnswer)
}
