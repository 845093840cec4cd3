package au.com.valbetec

import app.auth.PhoneCredentialStore
import app.module.homeDestinationDefinition
import app.module.loggedOutDestinationDefinition
import app.module.phoneCredentialStoreDefinition
import app.module.pinLockDestinationDefinition
import app.module.restartDestinationDefinition
import app.common.error.GlobalEventBus
import com.google.firebase.auth.FirebaseAuth
import app.navigation.NavigationDispatcher
import au.com.valbetec.arch.RestartActivityDestination
import au.com.valbetec.security.temp.HomeActivityDestination
import au.com.valbetec.security.temp.LoggedOutActivityDestination
import au.com.valbetec.security.temp.PinLockActivityDestination
import io.intercom.android.sdk.Intercom
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The first of the modules MyApplication starts Koin with (lambdas/DispatchLambda's start branch
 * lists them in this order). It holds the application registrations of app/setup/FunctionDispatcher's
 * appModule (LazyKeyT) whose definitions are in the build.
 */
object ApplicationModule {
    @JvmField
    val module: Module = module {
        single<Intercom>(definition = IntercomClientDefinition)
        // ServiceDefinitions(17): the one bus every screen listens to (BaseFlowActivity's restart)
        single<GlobalEventBus>(definition = ServiceDefinitions.intercomSupportProvider.typed())
        // ServiceDefinitions(27): the shared sign-in client, its messages in English
        single<FirebaseAuth>(definition = ServiceDefinitions.firebaseAuth.typed())
        // KoinDefinition's phoneCredentialStore: the SMS codes' verification and resend tokens
        single<PhoneCredentialStore>(definition = phoneCredentialStoreDefinition)
        // The one navigator under its own name (NavHostDelegate's lookup); as NavigationHost it is
        // KoinDefinitionModule's
        single { NavigationDispatcher }
        // The screen destinations, factories as appModule registers them, KoinDefinition's definitions.
        factory<PinLockActivityDestination>(definition = pinLockDestinationDefinition)
        factory<HomeActivityDestination>(definition = homeDestinationDefinition)
        factory<LoggedOutActivityDestination>(definition = loggedOutDestinationDefinition)
        factory<RestartActivityDestination>(definition = restartDestinationDefinition)
    }
}
