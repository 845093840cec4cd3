package au.com.valbetec

import au.com.valbetec.data.model.LoginRateLimit

import app.callback.ConfigStore
import app.auth.session.AppConfigurationRepositoryImpl as ConfigStoreImpl
import app.text.LoginRateLimitConfigKey
import org.koin.core.scope.Scope

/**
 * Each kind selects one body of invoke, and payload is cast to the type that body expects, so a
 * mismatched kind and payload fails with ClassCastException. R8 merged unrelated roles here: kinds
 * 1-3 and 5 and up, which no caller in the build takes, stand unchanged in ResourceLambdaRoles.
 */
class ResourceLambda(
    val payload: Any,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val scope = payload as Scope
                val configStore = scope.get(null, ConfigStore::class, null) as ConfigStore
                // Blocks the calling thread until the login rate limit value is available; the
                // cast fails if the bound ConfigStore is not a ConfigStoreImpl.
                return (configStore as ConfigStoreImpl).getBlocking(LoginRateLimit::class, LoginRateLimitConfigKey.INSTANCE) as LoginRateLimit
            }
            // Kinds 4 and above only build log message strings.
            4 ->
                return "InApp_6.8.1_ViewEngine addAction() : Will try to execute actionType: " + (payload as List<*>)
            else -> TODO("kind $kind is in ResourceLambdaRoles")
        }
    }
}
