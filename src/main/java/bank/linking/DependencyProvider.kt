package bank.linking

import app.auth.session.UserPreferences
import app.debug.AnalyticsSink
import au.com.valbetec.arch.auth.AuthenticationManager
import au.com.valbetec.debug.api.DebugBasiqService
import au.com.valbetec.debug.api.DebugService
import au.com.valbetec.network.api.UnauthenticatedLoginService
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier

/**
 * A lazy Koin lookup for an owner, its type picked by [kind] as its one caller passes it (written
 * from that caller, the debug menu's view model app.debug.BankLinkViewModel, kinds 22 to 27): each
 * invoke asks Koin again, under [qualifier].
 */
class DependencyProvider(
    private val owner: Any,
    private val qualifier: Qualifier?,
    private val kind: Int,
) : () -> Any?, KoinComponent {

    override fun invoke(): Any? = when (kind) {
        22 -> getKoin().get<UserPreferences>(qualifier)
        // The sign-in (FirebaseAuthManager), registered as the AuthenticationManager.
        23 -> getKoin().get<AuthenticationManager>(qualifier)
        24 -> getKoin().get<DebugService>(qualifier)
        25 -> getKoin().get<UnauthenticatedLoginService>(qualifier)
        26 -> getKoin().get<DebugBasiqService>(qualifier)
        else -> getKoin().get<AnalyticsSink>(qualifier)
    }
}
