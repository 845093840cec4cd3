package bank.linking

import au.com.valbetec.basiq.OblaViaException
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.data.basiq.InstitutionsDetail
import au.com.valbetec.data.model.api.response.ConnectionTokenResponse

/**
 * Starts linking the selected institution according to its authorization type: fetches a
 * connection token and creates the basiq connection, or updates the consent, or fails when
 * the bank is not supported.
 */
internal suspend fun OblaViaViewModel.linkInstitution(loginId: String, sessionId: String) {
    // Linking needs a selected institution; without one this throws before any network call.
    val intent = currentState.selectedFinanceInstitution
            ?: throw OblaViaException.NoBankSelected

    val id = intent.id
    when (intent.authorization) {
        // Both branches fetch the same connection token and differ only in how authorization is
        // obtained: here by email or SMS, below through an external app.
        InstitutionsDetail.Authorization.USER_MFA,
        InstitutionsDetail.Authorization.USER_MFA_INTERMITTENT -> {
            val acquireAuthToken: ConnectionTokenResponse = accountSource.connectWithToken(id)
            val link = acquireAuthToken.connectionReference.orEmpty()
            createBasiqConnection(
                    chopLink = link,
                    bankId = id,
                    loginId = loginId,
                    sessionId = sessionId,
                    authAcquisition = EmailSmsConnectionObtainer(this)
            )
        }
        InstitutionsDetail.Authorization.USER,
        InstitutionsDetail.Authorization.TOKEN -> {
            val acquireAuthToken: ConnectionTokenResponse = accountSource.connectWithToken(id)
            val link = acquireAuthToken.connectionReference.orEmpty()
            createBasiqConnection(
                    chopLink = link,
                    bankId = id,
                    loginId = loginId,
                    sessionId = sessionId,
                    authAcquisition = ExternalAppConnectionObtainer(this)
            )
        }
        // This type fetches no connection token; it only updates consent, passing null.
        InstitutionsDetail.Authorization.CONSENT -> updateConsent(id, null)
        InstitutionsDetail.Authorization.UNKNOWN -> throw OblaViaException.UnsupportedBankSelected
    }
}
