/*
 * Builds dependency-graph entries as lambdas that take a Scope and a ParametersHolder and return a
 * ready object, pulling each collaborator out of the scope by class. The token repository draws on
 * the authentication manager, user preferences and event bus. The Basiq Retrofit combines a stored
 * base URL, the shared Gson and the OkHttpClient named "basiq". The destination lambdas wrap
 * Intents built on the application context. KoinDefinition then exposes every lambda as a field,
 * so when each one runs is set by whoever registers and requests them.
 */
package app.module

import android.content.Intent
import au.com.valbetec.arch.auth.AuthenticationManager
import app.auth.PhoneCredentialStore
import app.auth.session.AuthTokenRepository
import app.auth.session.UserPreferences
import app.bank.linking.BuildVariantResolver
import app.bank.linking.TrackingApplication
import app.common.error.GlobalEventBus
import app.navigation.NavigationDispatcher
import au.com.valbetec.network.auth.AccountManager
import network.HttpClientFactory
import network.RetrofitFactory
import app.network.interceptor.AuthInterceptor
import app.network.interceptor.HeaderInterceptor
import app.preferences.PreferenceKey
import app.settings.SecureUserPrefs
import au.com.valbetec.arch.RestartActivityDestination
import au.com.valbetec.loggedout.LoggedOutActivity
import au.com.valbetec.loggedout.api.LoginService
import au.com.valbetec.network.api.UnauthenticatedLoginService
import au.com.valbetec.network.auth.AccountManager.TokenType
import au.com.valbetec.network.contracts.BudgetService
import au.com.valbetec.network.contracts.EligibilityService
import au.com.valbetec.network.contracts.FinanceService
import au.com.valbetec.network.contracts.LendingService
import au.com.valbetec.network.contracts.UserService
import au.com.valbetec.network.contracts.WorkflowService
import au.com.valbetec.network.services.InsightService
import au.com.valbetec.network.services.PromotionsService
import au.com.valbetec.network.services.ReferralService
import au.com.valbetec.security.PinLockActivity
import au.com.valbetec.security.temp.HomeActivityDestination
import au.com.valbetec.security.temp.LoggedOutActivityDestination
import au.com.valbetec.security.temp.PinLockActivityDestination
import au.com.valbetec.views.activities.HomeActivity
import au.com.valbetec.get
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import parameters.ParametersHolder
import retrofit2.Retrofit
import scopes.Scope

/**
 * The ParametersHolder is ignored; all three collaborators must already be resolvable in the
 * scope, or this lambda fails when it is invoked.
 */
val authTokenRepositoryDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    AuthTokenRepository(
        scope.get(null, AuthenticationManager::class, null),
        scope.get(null, UserPreferences::class, null),
        scope.get(null, GlobalEventBus::class, null)
    )
}

/**
 * The URL is read from secure preferences each time this lambda runs, so a changed value only
 * affects Retrofit instances built afterwards. For example, a stored value ending in "v2" gets
 * "v2/", while one already ending in "/" is kept as is; a missing value throws RuntimeException.
 */
val basiqRetrofitDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    // The stored Basiq URL must end with a slash to be used as a base URL
    val baseUrl = (SecureUserPrefs.instance.store.read(PreferenceKey.BASIQ_URL) as String?)
        ?.let { if (!it.endsWith("/")) it + "/" else it }
        ?: throw RuntimeException("Basiq URL is invalid!")
    val gson: Gson = scope.get(null, Gson::class, null)
    RetrofitFactory.createRetrofit(
        baseUrl,
        scope.get(null, OkHttpClient::class, named("basiq")),
        gson
    )
}

/**
 * Each call makes a fresh Intent aimed at PinLockActivity; the two destination lambdas that follow
 * differ from this one only in their target activity.
 */
val pinLockDestinationDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    PinLockActivityDestination(Intent(TrackingApplication.instance.context(), PinLockActivity::class.java))
}

val homeDestinationDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    HomeActivityDestination(Intent(TrackingApplication.instance.context(), HomeActivity::class.java))
}

val loggedOutDestinationDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    LoggedOutActivityDestination(Intent(TrackingApplication.instance.context(), LoggedOutActivity::class.java))
}

/**
 * Targets the same LoggedOutActivity as the logged-out destination, but adds flags that reset the
 * activity stack.
 */
val restartDestinationDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    RestartActivityDestination(
        Intent(TrackingApplication.instance.context(), LoggedOutActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from the application context, and together
            // with CLEAR_TASK it finishes the existing task, so the back stack holds only the
            // logged-out screen after a restart.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    )
}

/**
 * The definitions above under the names app/setup/FunctionDispatcher's registrations read them by.
 */
object KoinDefinition {
    /**
     * JvmField turns each lambda into a plain static field on this object with no getter, so Java
     * code reads it directly.
     */
    @JvmField val gson = gsonDefinition
    @JvmField val headerInterceptor = headerInterceptorDefinition
    @JvmField val firebaseAuthInterceptor = firebaseAuthInterceptorDefinition
    @JvmField val basiqAuthInterceptor = basiqAuthInterceptorDefinition
    @JvmField val firebaseHttpClient = firebaseHttpClientDefinition
    @JvmField val basiqHttpClient = basiqHttpClientDefinition
    /**
     * Registrations read the field names, so the unauthenticated client is reached through the
     * header-only definition; apiRetrofit and navigationHost likewise differ from their definition
     * names.
     */
    @JvmField val unauthenticatedHttpClient = headerOnlyHttpClientDefinition
    @JvmField val apiRetrofit = authenticatedRetrofitDefinition
    @JvmField val unauthenticatedRetrofit = unauthenticatedRetrofitDefinition
    /**
     * Storing the lambda does not read the URL, so a missing Basiq URL only throws once this
     * definition is resolved, not when KoinDefinition is initialised.
     */
    @JvmField val basiqRetrofit = basiqRetrofitDefinition
    @JvmField val pinLockDestination = pinLockDestinationDefinition
    @JvmField val homeDestination = homeDestinationDefinition
    @JvmField val loggedOutDestination = loggedOutDestinationDefinition
    @JvmField val restartDestination = restartDestinationDefinition
    @JvmField val navigationHost = navigationDispatcherDefinition
    @JvmField val userService = userServiceDefinition
    @JvmField val loginService = loginServiceDefinition
    @JvmField val unauthenticatedLoginService = unauthenticatedLoginServiceDefinition
    @JvmField val insightService = insightServiceDefinition
    @JvmField val referralService = referralServiceDefinition
    @JvmField val financeService = financeServiceDefinition
    @JvmField val promotionsService = promotionsServiceDefinition
    @JvmField val lendingService = lendingServiceDefinition
    @JvmField val workflowService = workflowServiceDefinition
    @JvmField val eligibilityService = eligibilityServiceDefinition
    @JvmField val budgetService = budgetServiceDefinition
}
