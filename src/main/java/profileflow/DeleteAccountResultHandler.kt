package profileflow

import au.com.valbetec.network.auth.AccountManager
import app.auth.session.AuthTokenRepository
import app.auth.session.LogoutSuccessListener
import app.bank.linking.ValueBox
import app.profile.delete.DeleteAccountErrorCloseAction
import app.profile.delete.ViewStateReducer
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.profile.deleteacc.DeleteUserAccountFragment
import com.mparticle.MParticle
import dialogs.showAlert
import kotlin.coroutines.Continuation
import org.koin.java.KoinJavaComponent.get

/**
 * The outcome of the account deletion: once deleted the user is logged out as the profile's log-out
 * does (the identity log-out, then the sign-in, the session and the preferences cleared); a refusal
 * shows the deletion error alert, whose close is tracked. No outcome yet (null) does nothing.
 */
class DeleteAccountResultHandler(
    private val fragment: DeleteUserAccountFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (ValueBox<Boolean>?) -> Unit {
    override suspend fun invoke(outcome: ValueBox<Boolean>?) {
        when (outcome?.value) {
            true -> {
                val tokenRepository = get<AccountManager>(AccountManager::class.java) as AuthTokenRepository
                MParticle.getInstance()?.Identity()?.logout()?.addSuccessListener(LogoutSuccessListener(tokenRepository))
            }
            false -> {
                val alert = Dialog.Alert.builder(ViewStateReducer.deleteAccountErrorDialog).build()
                fragment.launchCollect(DeleteAccountErrorCloseAction(fragment, null), alert.showAlert(fragment.childFragmentManager))
            }
            null -> {}
        }
    }
}
