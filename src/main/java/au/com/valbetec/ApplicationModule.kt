package au.com.valbetec

import android.content.Context
import android.content.Intent
import app.auth.PhoneCredentialStore
import app.module.phoneCredentialStoreDefinition
import app.common.error.GlobalEventBus
import com.google.firebase.auth.FirebaseAuth
import app.navigation.NavigationDispatcher
import au.com.valbetec.arch.RestartActivityDestination
import au.com.valbetec.security.temp.HomeActivityDestination
import au.com.valbetec.security.temp.LoggedOutActivityDestination
import au.com.valbetec.security.temp.PinLockActivityDestination
import io.intercom.android.sdk.Intercom
import org.koin.android.ext.koin.androidContext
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
        single { GlobalEventBus() }
        // ServiceDefinitions(27): the shared sign-in client, its messages in English
        single { FirebaseAuth.getInstance().apply { setLanguageCode("en") } }
        // KoinDefinition's phoneCredentialStore: the SMS codes' verification and resend tokens
        single<PhoneCredentialStore>(definition = phoneCredentialStoreDefinition)
        // The one navigator under its own name (NavHostDelegate's lookup); as NavigationHost it is
        // KoinDefinitionModule's
        single { NavigationDispatcher }
        // The screen destinations, factories as appModule registers them, with the intents of
        // KoinDefinition's destination definitions. They name their screens by class name, as
        // those screens are not all in the build yet.
        factory { PinLockActivityDestination(screen(androidContext(), "au.com.valbetec.security.PinLockActivity")) }
        factory { HomeActivityDestination(screen(androidContext(), "au.com.valbetec.views.activities.HomeActivity")) }
        factory { LoggedOutActivityDestination(screen(androidContext(), LOGGED_OUT)) }
        factory {
            // CLEAR_TASK with NEW_TASK empties the task, so the logged-out screen is its only one.
            RestartActivityDestination(
                screen(androidContext(), LOGGED_OUT)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }

    private const val LOGGED_OUT = "au.com.valbetec.loggedout.LoggedOutActivity"

    private fun screen(context: Context, activity: String): Intent = Intent().setClassName(context, activity)
}
