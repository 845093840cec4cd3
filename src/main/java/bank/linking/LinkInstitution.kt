package bank.linking

import au.com.valbetec.basiq.OblaViaException
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import androidx.navigation.ActionOnlyNavDirections
import app.oblavia.IxlaRexTokenFragmentArgs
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

/**
 * What linkInstitution does once the provider has accepted the credentials and started a job:
 * how the bank's own confirmation is obtained before the waiting room follows the job.
 */
interface ConnectionObtainer {
    suspend fun obtain(jobId: String)
}

/**
 * The bank sends a one-time code by email or SMS: the MFA step asks for it (valid for the code's
 * lifetime), then the waiting room follows the job.
 */
class EmailSmsConnectionObtainer(private val viewModel: OblaViaViewModel) : ConnectionObtainer {
    override suspend fun obtain(jobId: String) {
        val base = viewModel.currentState.connectionReference?.substringBefore("users/").orEmpty()
        viewModel.navigator.navigate(
            NavInstruction.To(
                ActionOnlyNavDirections(R.id.action_global_fragment_bank_mfa_token),
                extraArguments = IxlaRexTokenFragmentArgs(CODE_LIFETIME_MS, base + "jobs/" + jobId + "/mfa").toBundle()
            )
        )
    }

    companion object {
        const val CODE_LIFETIME_MS = 5 * 60 * 1000L
    }
}

/** The bank confirms in its own app: nothing to enter here, the waiting room follows the job. */
class ExternalAppConnectionObtainer(private val viewModel: OblaViaViewModel) : ConnectionObtainer {
    override suspend fun obtain(jobId: String) {
        viewModel.navigateToWaitingRoom()
    }
}
