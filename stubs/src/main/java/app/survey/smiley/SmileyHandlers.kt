// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// the smiley scale's answer handlers and listener types that AnswerSelectionRunnable (kinds 3 and 4)
// hands a tapped answer to. Nothing in the tree creates these handlers.
package app.survey.smiley

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer

interface PointAnswerHandler { fun handleAnswer(answer: QuestionPointAnswer) }
abstract class FirstSmileyAnswerHandler : PointAnswerHandler
abstract class SecondSmileyAnswerHandler : PointAnswerHandler
interface AnswerSelectedCallback
interface AnswerSelectedListener : AnswerSelectedCallback { fun onAnswerSelected(answer: QuestionPointAnswer) }
