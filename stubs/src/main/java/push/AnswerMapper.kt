// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// a choice question's answer options, in the point's order.
package push

import app.auth.session.UserPreferences
import au.com.valbetec.data.model.user.PayToAgreementMessageState
import org.koin.core.context.GlobalContext
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint

object AnswerMapper {
    fun toPointAnswers(point: SurveyQuestionSurveyPoint): List<QuestionPointAnswer> = point.answers

    /** The app's role under this name (SubmitPayToAgreement): the PayTo agreement's message state, kept in the user preferences. */
    fun updateMessageState(messageState: PayToAgreementMessageState) =
        GlobalContext.get().get<UserPreferences>().setPayToAgreementMessage(messageState)
}
