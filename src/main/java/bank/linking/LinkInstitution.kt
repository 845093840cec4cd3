package bank.linking

import au.com.valbetec.basiq.OblaViaException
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
        InstitutionsDetail.Authorization.EXPLICIT_SMS_OR_EMAIL,
        InstitutionsDetail.Authorization.MOBILE -> {
            val acquireAuthToken: ConnectionTokenResponse = accountSource.connectWithToken(id)
            val link = acquireAuthToken.apiConnectionUrl
            createBasiqConnection(
                    chopLink = link,
                    bankId = id,
                    loginId = loginId,
                    sessionId = sessionId,
                    authAcquisition = EmailSmsConnectionObtainer(this)
            )
        }
        InstitutionsDetail.Authorization.BIOMETRIC,
        InstitutionsDetail.Authorization.EXTERNAL_APP_SMS_OR_EMAIL -> {
            val acquireAuthToken: ConnectionTokenResponse = accountSource.connectWithToken(id)
            val link = acquireAuthToken.apiConnectionUrl
            createBasiqConnection(
                    chopLink = link,
                    bankId = id,
                    loginId = loginId,
                    sessionId = sessionId,
                    authAcquisition = ExternalAppConnectionObtainer(this)
            )
        }
        // This type fetches no connection token; it only updates consent, passing null.
        InstitutionsDetail.Authorization.EXTERNAL_APP_SCREEN_CAPTURE -> updateConsent(id, null)
        InstitutionsDetail.Authorization.NONE -> throw OblaViaException.UnsupportedBankSelected
        // UNSPECIFIED returns without linking, navigating or throwing.
        InstitutionsDetail.Authorization.UNSPECIFIED -> {
            // do nothing
        }
    }
}
