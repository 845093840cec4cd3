package bank.linking

import app.auth.session.UserRepositoryImpl
import app.module.debugApiBaseUrl
import au.com.valbetec.network.contracts.BasiqConnectionService
import network.RetrofitFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Bank linking's registration of ServiceDefinitions2 (not in the build yet): the user repository
 * the flow's view model takes its connection token, consent address and banking details from.
 */
object BankLinkingDefinitions {
    @JvmField
    val module: Module = module {
        // The Flutter hand-off (IFlutterUtils "bank_sync") the welcome and intro screens' connect calls.
        includes(app.flutter.FlutterEngineIntents.logger)
        single { UserRepositoryImpl(get(), get(), get(), get()) }
        // ServiceDefinitions 3: the provider's service on the "basiq" client. Its calls carry the
        // full addresses the connection gives; KoinDefinition's "basiq" Retrofit takes its base from
        // the stored provider URL (SecureUserPrefs' BASIQ_URL, which no file stores), so this one takes the API's.
        factory<BasiqConnectionService> {
            RetrofitFactory.createRetrofit(debugApiBaseUrl(), get(named("basiq")), get())
                .create(BasiqConnectionService::class.java)
        }
    }
}
