/*
 * Koin definition lambdas that each build one object, pulling what they need from the scope by
 * type and an optional qualifier. Gson and the header interceptor feed the OkHttp clients. The
 * client named "firebase" carries the Firebase token interceptor and backs the authenticated
 * Retrofit, while the unauthenticated Retrofit asks for the client named "api_unauthenticated".
 * Every service definition turns a named Retrofit into a proxy for its interface. Resolving any
 * definition needs its dependencies, down to the AccountManager and FirebaseAuth, to be resolvable
 * in the same scope; the parameters holder is never read.
 */
package app.module

import app.auth.PhoneCredentialStore
import app.bank.linking.BuildVariantResolver
import app.navigation.NavigationDispatcher
import app.network.interceptor.AuthInterceptor
import app.network.interceptor.HeaderInterceptor
import au.com.valbetec.network.auth.AccountManager
import au.com.valbetec.network.auth.AccountManager.TokenType
import au.com.valbetec.get
import au.com.valbetec.loggedout.api.LoginService
import au.com.valbetec.network.api.UnauthenticatedLoginService
import au.com.valbetec.network.contracts.BudgetService
import au.com.valbetec.network.contracts.EligibilityService
import au.com.valbetec.network.contracts.FinanceService
import au.com.valbetec.network.contracts.LendingService
import au.com.valbetec.network.contracts.UserService
import au.com.valbetec.network.contracts.WorkflowService
import au.com.valbetec.network.services.InsightService
import au.com.valbetec.network.services.PromotionsService
import au.com.valbetec.network.services.ReferralService
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import network.HttpClientFactory
import network.RetrofitFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import parameters.ParametersHolder
import retrofit2.Retrofit
import scopes.Scope

// The definitions of KoinDefinition.kt that the build can hold so far (the navigator; the JSON parser,
// the header interceptor and the client without a token, the two API Retrofits and the services), in a
// file of their own so they join the build before the screen destinations and the token interceptors
// the rest of that file names. The same top-level names; KoinDefinition's object lists them.

val navigationDispatcherDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    NavigationDispatcher
}

/**
 * A new interceptor is made each time this definition runs, and every client definition below asks
 * for it by type alone.
 */
val headerInterceptorDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    HeaderInterceptor()
}

/**
 * A client whose only interceptor is the header one, so its requests get no token; the two flags
 * are true, as for the "firebase" client and unlike the "basiq" one.
 */
val headerOnlyHttpClientDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    HttpClientFactory.createClient(
        scope.get(null, Gson::class, null),
        true,
        true,
        scope.get(null, HeaderInterceptor::class, null)
    )
}

/**
 * Resolves the base URL first, then Gson, then the "firebase" client, which carries the Firebase
 * token interceptor.
 */
val authenticatedRetrofitDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    val baseUrl = if (BuildVariantResolver.isDebugBuild) {
        // Read afresh on each run: the stored value, or the fallback when it is empty, gets a
        // trailing slash if it lacks one, because Retrofit rejects base URLs without it; the
        // release URL already ends in one.
        debugApiBaseUrl()
    } else {
        "https://coreapi.service.example/v1/"
    }
    val gson: Gson = scope.get(null, Gson::class, null)
    RetrofitFactory.createRetrofit(
        baseUrl,
        scope.get(null, OkHttpClient::class, named("firebase")),
        gson
    )
}

/**
 * Chooses the base URL and the parser the same way as the authenticated Retrofit; only the client
 * differs, the one named "api_unauthenticated".
 */
val unauthenticatedRetrofitDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    val baseUrl = if (BuildVariantResolver.isDebugBuild) {
        debugApiBaseUrl()
    } else {
        "https://coreapi.service.example/v1/"
    }
    val gson: Gson = scope.get(null, Gson::class, null)

    RetrofitFactory.createRetrofit(
        baseUrl,
        scope.get(null, OkHttpClient::class, named("api_unauthenticated")),
        gson
    )
}

/**
 * A default Gson, asked for by type by the clients and by both Retrofits.
 */
val gsonDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    Gson()
}

/**
 * Needs a FirebaseAuth definition in the scope; resolving this fails without one.
 */
val phoneCredentialStoreDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    PhoneCredentialStore(scope.get(null, FirebaseAuth::class, null))
}

/**
 * Each service here is a Retrofit proxy for its interface, made from the Retrofit named "api".
 */
val userServiceDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    (scope.get(null, Retrofit::class, named("api")) as Retrofit).create(UserService::class.java)
}

val loginServiceDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    (scope.get(null, Retrofit::class, named("api")) as Retrofit).create(LoginService::class.java)
}

/**
 * The one service built on the Retrofit named "api_unauthenticated".
 */
val unauthenticatedLoginServiceDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    (scope.get(null, Retrofit::class, named("api_unauthenticated")) as Retrofit).create(UnauthenticatedLoginService::class.java)
}

val insightServiceDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    (scope.get(null, Retrofit::class, named("api")) as Retrofit).create(InsightService::class.java)
}

val referralServiceDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    (scope.get(null, Retrofit::class, named("api")) as Retrofit).create(ReferralService::class.java)
}

val financeServiceDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    (scope.get(null, Retrofit::class, named("api")) as Retrofit).create(FinanceService::class.java)
}

val promotionsServiceDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    (scope.get(null, Retrofit::class, named("api")) as Retrofit).create(PromotionsService::class.java)
}

val lendingServiceDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    (scope.get(null, Retrofit::class, named("api")) as Retrofit).create(LendingService::class.java)
}

val workflowServiceDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    (scope.get(null, Retrofit::class, named("api")) as Retrofit).create(WorkflowService::class.java)
}

val eligibilityServiceDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    (scope.get(null, Retrofit::class, named("api")) as Retrofit).create(EligibilityService::class.java)
}

val budgetServiceDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    (scope.get(null, Retrofit::class, named("api")) as Retrofit).create(BudgetService::class.java)
}

/**
 * Reads its token from the shared AccountManager as the FIREBASE type; the "firebase" client asks
 * for an AuthInterceptor under that name.
 */
val firebaseAuthInterceptorDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    AuthInterceptor(
        scope.get(null, AccountManager::class, null),
        TokenType.FIREBASE
    )
}

/**
 * Uses the same AccountManager with the BASIQ token type, and the basiq client looks it up under
 * "basiq".
 */
val basiqAuthInterceptorDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    AuthInterceptor(
        scope.get(null, AccountManager::class, null),
        TokenType.BASIQ
    )
}

/**
 * Passes the "firebase"-named auth interceptor, then the header one, each typed as Interceptor for
 * createClient.
 */
val firebaseHttpClientDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    val gson: Gson = scope.get(null, Gson::class, null)
    val qualifier: Qualifier = named("firebase")
    val interceptor: Interceptor = scope.get(null, AuthInterceptor::class, qualifier)
    val interceptor2: Interceptor = scope.get(null, HeaderInterceptor::class, null)
    HttpClientFactory.createClient(
        gson,
        true,
        true,
        interceptor,
        interceptor2
    )
}

/**
 * Both flags are false, unlike the other two clients, and the "basiq" auth interceptor comes ahead
 * of the header one.
 */
val basiqHttpClientDefinition = { scope: Scope, parametersHolder: ParametersHolder ->
    HttpClientFactory.createClient(
        scope.get(null, Gson::class, null),
        false,
        false,
        scope.get(null, AuthInterceptor::class, named("basiq")),
        scope.get(null, HeaderInterceptor::class, null)
    )
}
