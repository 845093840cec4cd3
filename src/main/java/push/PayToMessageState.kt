package push

import app.auth.session.UserPreferences
import au.com.valbetec.data.model.user.PayToAgreementMessageState
import org.koin.core.context.GlobalContext

/** The app's role under this name (SubmitPayToAgreement): the PayTo agreement's message state, kept in the user preferences. */
fun AnswerMapper.updateMessageState(messageState: PayToAgreementMessageState) =
    GlobalContext.get().get<UserPreferences>().setPayToAgreementMessage(messageState)
