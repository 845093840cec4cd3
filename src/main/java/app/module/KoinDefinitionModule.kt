/*
 * Builds one Koin module that wires the navigator and the network stack. It first pulls in
 * SessionDefinitions, whose AccountManager both auth interceptors need. The other definitions then
 * chain by type and qualifier: Gson and the header interceptor feed the three OkHttp clients, the
 * "firebase" and "api_unauthenticated" clients feed the two Retrofits, and each service is created
 * from a Retrofit. Koin keys every definition by type plus qualifier, so one name can label both
 * an OkHttpClient and a Retrofit without a clash.
 */
package app.module

import app.navigation.NavigationHost
import app.network.interceptor.AuthInterceptor
import app.network.interceptor.HeaderInterceptor
import au.com.valbetec.ServiceDefinitions
import au.com.valbetec.commonviews.services.DataRecoveryService
import au.com.valbetec.typed
import au.com.valbetec.debug.api.DebugService
import au.com.valbetec.loggedout.api.LoginService
import au.com.valbetec.network.api.UnauthenticatedLoginService
import au.com.valbetec.network.contracts.BudgetService
import au.com.valbetec.network.contracts.EligibilityService
import au.com.valbetec.network.contracts.FinanceService
import au.com.valbetec.network.contracts.LendingService
import au.com.valbetec.network.contracts.ManualIncomeService
import au.com.valbetec.network.contracts.UserService
import au.com.valbetec.network.contracts.WorkflowService
import au.com.valbetec.network.services.EvreToService
import au.com.valbetec.network.services.InsightService
import au.com.valbetec.network.services.LogService
import au.com.valbetec.network.services.MarketingService
import au.com.valbetec.network.services.PromotionsService
import au.com.valbetec.network.services.ReferralService
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The registrations of app/setup/FunctionDispatcher's app module whose KoinDefinition definitions are
 * in the build, under the same types, qualifiers and kinds: the navigator (NavigationHost, a factory),
 * and the singletons of the network: the JSON parser, the header interceptor, the OkHttp clients, the
 * Retrofits "api" and "api_unauthenticated" and the services made from them. ServiceModule includes it.
 *
 * The services of the "api" Retrofit whose definitions are branches of au/com/valbetec/
 * ServiceDefinitions (0, 1, 2, 5, 7, 8) are those branches.
 */
object KoinDefinitionModule {
    /**
     * JvmField exposes module as a static field, so Java callers read it without going through
     * INSTANCE.
     */
    @JvmField
    val module: Module = module {
        // Without this include, resolving either auth interceptor fails, because its definition
        // asks for AccountManager and only SessionDefinitions registers one.
        includes(SessionDefinitions.module)
        factory<NavigationHost>(definition = navigationDispatcherDefinition)
        single<Gson>(definition = gsonDefinition)
        single<HeaderInterceptor>(definition = headerInterceptorDefinition)
        // The two AuthInterceptor singles share a type, so only these qualifiers tell them apart.
        // They must stay "firebase" and "basiq", because the client definitions look them up by
        // exactly those names.
        single<AuthInterceptor>(named("firebase"), definition = firebaseAuthInterceptorDefinition)
        single<AuthInterceptor>(named("basiq"), definition = basiqAuthInterceptorDefinition)
        single<OkHttpClient>(named("firebase"), definition = firebaseHttpClientDefinition)
        single<OkHttpClient>(named("basiq"), definition = basiqHttpClientDefinition)
        // This client has no auth interceptor. Its qualifier is the same as the Retrofit's on the
        // unauthenticated line below, which is allowed because the two have different types.
        single<OkHttpClient>(named("api_unauthenticated"), definition = headerOnlyHttpClientDefinition)
        // The "api" Retrofit is built on the "firebase" client, so every service made from it
        // sends the Firebase token.
        single<Retrofit>(named("api"), definition = authenticatedRetrofitDefinition)
        single<Retrofit>(named("api_unauthenticated"), definition = unauthenticatedRetrofitDefinition)
        // Each of these services resolves the "api" Retrofit except UnauthenticatedLoginService,
        // which resolves "api_unauthenticated".
        single<UserService>(definition = userServiceDefinition)
        single<LoginService>(definition = loginServiceDefinition)
        single<UnauthenticatedLoginService>(definition = unauthenticatedLoginServiceDefinition)
        single<InsightService>(definition = insightServiceDefinition)
        single<ReferralService>(definition = referralServiceDefinition)
        single<FinanceService>(definition = financeServiceDefinition)
        single<PromotionsService>(definition = promotionsServiceDefinition)
        single<LendingService>(definition = lendingServiceDefinition)
        single<WorkflowService>(definition = workflowServiceDefinition)
        single<EligibilityService>(definition = eligibilityServiceDefinition)
        single<BudgetService>(definition = budgetServiceDefinition)
        // These six services take their definitions from ServiceDefinitions branches rather than
        // from NetworkDefinitions.
        single<ManualIncomeService>(definition = ServiceDefinitions.manualIncomeService.typed())
        single<MarketingService>(definition = ServiceDefinitions.marketingService.typed())
        single<DataRecoveryService>(definition = ServiceDefinitions.dataRecoveryService.typed())
        single<DebugService>(definition = ServiceDefinitions.debugService.typed())
        single<EvreToService>(definition = ServiceDefinitions.evreToService.typed())
        single<LogService>(definition = ServiceDefinitions.logService.typed())
    }
}
