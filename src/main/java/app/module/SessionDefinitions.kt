package app.module

import app.auth.session.AuthTokenRepository
import au.com.valbetec.ServiceDefinitions
import au.com.valbetec.PreferencesProvider
import au.com.valbetec.ServiceDefinitions2
import android.content.SharedPreferences
import au.com.valbetec.typed
import app.auth.session.UserPreferences
import app.auth.session.UserRepository
import app.loggedout.passcode.LoginDataSource
import app.loggedout.passcode.LoginRateLimitRepository
import org.koin.core.qualifier.named
import app.settings.UserPreferenceStore
import au.com.valbetec.arch.auth.AuthenticationManager
import au.com.valbetec.network.auth.AccountManager
import deeplink.DeepLinkRouter
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import userdata.FeatureFlags
import userdata.LegacyUserDetails
import org.koin.dsl.module

/**
 * The signed-in registrations of app/setup/FunctionDispatcher (ServiceDefinitions, ServiceDefinitions2),
 * which is not in the build yet, under the same types and kinds: the user preferences, the account
 * manager the "api" Retrofit's interceptor asks for its token (AuthTokenRepository, ServiceDefinitions2
 * accountManager), the sign-in (FirebaseAuthManager, ServiceDefinitions 28), the user repository and
 * the passcode screens' LoginDataSource (ServiceDefinitions 14). KoinDefinitionModule includes it.
 * PhoneCredentialStore is ApplicationModule's.
 */
object SessionDefinitions {
    @JvmField
    val module: Module = module {
        // ServiceDefinitions 9's SecureUserPrefs: its store, the encrypted user preferences (one per Koin start,
        // as the process-wide object would carry one Robolectric test's values into the next).
        single<UserPreferences> { UserPreferenceStore("au.com.valbetec.prefs.user.secure", true) }
        single<AccountManager> { AuthTokenRepository(get(), get(), get()) }
        single<AuthenticationManager>(definition = ServiceDefinitions.cardRepositoryProvider.typed())
        single<UserRepository>(definition = ServiceDefinitions2.userSessionHandler.typed())
        // LoggedOutActivity's link router (ServiceDefinitions 29) with its two link handlers.
        factory<DeepLinkRouter>(definition = ServiceDefinitions.deepLinkRouter.typed())
        single<LoginDataSource>(definition = ServiceDefinitions.connectionProvider.typed())
        factory { au.com.valbetec.loggedout.view.FacebookLogin(androidContext(), get()) }
        // The data recovery flow's reads (DataRecoveryFlowViewModel): the details kept on this device, the remote switches.
        factory { LegacyUserDetails(get()) }
        factory { FeatureFlags(FirebaseRemoteConfig.getInstance()) }
        // The e-mail log-in's rate limit (FunctionDispatcher's LoginRateLimit definitions, PreferencesProvider
        // 0 and 1): the repository over its own preferences file (encrypted, else plain under the same name)
        // and the remote config's limit, read when asked (ResourceLambda 0).
        factory<LoginRateLimitRepository>(definition = PreferencesProvider(named("LoginRateLimit"), 0).typed())
        single<SharedPreferences>(named("LoginRateLimit"), definition = PreferencesProvider(named("LoginRateLimit"), 1).typed())
    }
}
