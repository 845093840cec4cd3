package app.module

import android.content.Intent
import app.account.AccountSource
import app.auth.PhoneCredentialStore
import app.auth.session.AuthTokenRepository
import app.auth.session.UserPreferences
import app.bank.linking.BuildVariantResolver
import app.bank.linking.TrackingApplication
import app.common.error.GlobalEventBus
import app.navigation.NavigationDispatcher
import app.network.account.AccountManager
import network.HttpClientFactory
import network.RetrofitFactory
import app.network.interceptor.AuthInterceptor
import app.network.interceptor.HeaderInterceptor
import app.preferences.PreferenceKey
import app.settings.SecureUserPrefs
import app.settings.SessionPrefs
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
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import rz.a0_2
import rz.p_2

/**
 * The file system argument is ignored, so the result depends only on the path's string form.
 */
val normalizedPathFactory = { path: a0_2, _: p_2 ->
    w4.a1_2(
        sk.e_2.D(
            path.toString(),
            true
        ).toString()
    )
}

/**
 * The first argument is ignored; only the saved value is read.
 */
val savedValueProvider = { _: k1.n_2, value: r7.m0_2 ->
    value.z()
}

val authTokenRepositoryDefinition = { scope: o00.b_2, parametersHolder: l00.a_2 ->
    AuthTokenRepository(
        scope.a(null, AccountSource::class, null),
        scope.a(null, UserPreferences::class, null),
        scope.a(null, GlobalEventBus::class, null)
    )
}

/**
 * This is the same class as the Firebase interceptor and differs only in token type. The two can
 * be told apart only by qualifier.
 */
val firebaseAuthInterceptorDefinition = { scope: o00.b_2, parametersHolder: l00.a_2 ->
    AuthInterceptor(
        scope.a(null, AccountManager::class, null),
        TokenType.FIREBASE
    )
}

val basiqAuthInterceptorDefinition = { scope: o00.b_2, parametersHolder: l00.a_2 ->
    AuthInterceptor(
        scope.a(null, AccountManager::class, null),
        TokenType.BASIQ
    )
}

/**
 * Each interceptor is looked up by qualifier, so it must be registered under "firebase" or
 * resolution fails here.
 */
val firebaseHttpClientDefinition = { scope: o00.b_2, parametersHolder: l00.a_2 ->
    val gson: Gson = scope.a(null, Gson::class, null)
    val qualifier: m00.a_2 = jf.l0_2.v("firebase")
    val interceptor: Interceptor = scope.a(null, AuthInterceptor::class, qualifier)
    val interceptor2: Interceptor = scope.a(null, HeaderInterceptor::class, null)
    HttpClientFactory.createClient(
        gson,
        true,
        true,
        interceptor,
        interceptor2
    )
}

val basiqHttpClientDefinition = { scope: o00.b_2, parametersHolder: l00.a_2 ->
    HttpClientFactory.createClient(
        scope.a(null, Gson::class, null),
        false,
        false,
        scope.a(null, AuthInterceptor::class, jf.l0_2.v("basiq")),
        scope.a(null, HeaderInterceptor::class, null)
    )
}

/**
 * A missing URL throws, so this Retrofit can't be resolved until a URL is stored. A stored value
 * that is not a String throws ClassCastException instead. Example: "abc" becomes "abc/".
 */
val basiqRetrofitDefinition = { scope: o00.b_2, parametersHolder: l00.a_2 ->
    // The stored Basiq URL must end with a slash to be used as a base URL
    val baseUrl = (SecureUserPrefs.instance.store.read(PreferenceKey.BASIQ_URL) as String?)
        ?.let { if (!it.endsWith("/")) it + "/" else it }
        ?: throw RuntimeException("Basiq URL is invalid!")
    val gson: Gson = scope.a(null, Gson::class, null)
    RetrofitFactory.createRetrofit(
        baseUrl,
        scope.a(null, OkHttpClient::class, jf.l0_2.v("basiq")),
        gson
    )
}

/**
 * These intents use the application context and carry no FLAG_ACTIVITY_NEW_TASK. Whoever starts
 * them must supply an activity context or add the flag.
 */
val pinLockDestinationDefinition = { scope: o00.b_2, parametersHolder: l00.a_2 ->
    PinLockActivityDestination(Intent(TrackingApplication.instance.context(), PinLockActivity::class.java))
}

val homeDestinationDefinition = { scope: o00.b_2, parametersHolder: l00.a_2 ->
    HomeActivityDestination(Intent(TrackingApplication.instance.context(), HomeActivity::class.java))
}

val loggedOutDestinationDefinition = { scope: o00.b_2, parametersHolder: l00.a_2 ->
    LoggedOutActivityDestination(Intent(TrackingApplication.instance.context(), LoggedOutActivity::class.java))
}

val restartDestinationDefinition = { scope: o00.b_2, parametersHolder: l00.a_2 ->
    RestartActivityDestination(
        Intent(TrackingApplication.instance.context(), LoggedOutActivity::class.java).apply {
            // CLEAR_TASK takes effect only together with NEW_TASK. Together they empty the
            // existing task, so the logged-out screen becomes its only activity.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    )
}

/**
 * NavigationDispatcher is an object, so every resolution returns the same instance.
 */
val navigationDispatcherDefinition = { scope: o00.b_2, parametersHolder: l00.a_2 ->
    NavigationDispatcher
}

/**
 * The definitions above under the names app/setup/FunctionDispatcher's registrations read them by.
 */
object KoinDefinition {
    @JvmField val gson = gsonDefinition
    @JvmField val headerInterceptor = headerInterceptorDefinition
    @JvmField val firebaseAuthInterceptor = firebaseAuthInterceptorDefinition
    @JvmField val basiqAuthInterceptor = basiqAuthInterceptorDefinition
    @JvmField val firebaseHttpClient = firebaseHttpClientDefinition
    @JvmField val basiqHttpClient = basiqHttpClientDefinition
    @JvmField val unauthenticatedHttpClient = headerOnlyHttpClientDefinition
    @JvmField val apiRetrofit = authenticatedRetrofitDefinition
    @JvmField val unauthenticatedRetrofit = unauthenticatedRetrofitDefinition
    @JvmField val basiqRetrofit = basiqRetrofitDefinition
    @JvmField val pinLockDestination = pinLockDestinationDefinition
    @JvmField val homeDestination = homeDestinationDefinition
    @JvmField val loggedOutDestination = loggedOutDestinationDefinition
    @JvmField val restartDestination = restartDestinationDefinition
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
