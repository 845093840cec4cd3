package au.com.valbetec

import app.common.error.GlobalEventBus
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
        single { GlobalEventBus() }
    }
}
