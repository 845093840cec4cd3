package bank.linking

import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import androidx.navigation.ActionOnlyNavDirections
import app.oblavia.IxlaRexTokenFragmentArgs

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
