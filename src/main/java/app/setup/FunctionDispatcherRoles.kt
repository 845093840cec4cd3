/*
 * Maps a fixed integer kind to one of several unrelated operations and runs it on a single untyped
 * argument: paging load-state queries and updates, SQL database and row calls, simple object
 * returns, and Koin module setup. invoke casts the argument to the type its kind needs and then
 * does one of three things: it answers on the spot, hands a PagingResult to configureLoadState
 * (kinds 9 and 10), or hands a KoinModule to defineModule (kinds 23 to 26). Both of those methods
 * branch on kind again. The only state is the immutable kind, so an instance always performs the
 * same role. Module setup builds a BeanDefinition per type and derives an index key from the type,
 * an optional named qualifier and the scope. Each definition is registered either as a factory
 * mapping or as a singleton whose factory joins the module's eagerInstances list when the module
 * is created at start.
 */
package app.setup

import android.content.SharedPreferences
import android.view.View
import app.account.AccountManager
import app.analytics.AnalyticsSink
import app.analytics.AnalyticsTracker
import app.auth.session.AccountSession
import app.auth.session.AuthState
import app.auth.session.SecurityStore
import app.auth.session.SessionManager
import app.auth.session.TokenStore
import app.auth.session.UserPreferences
import app.auth.session.UserRepository
import app.authentication.AuthenticationManager
import app.bank.linking.OblaViaRepository
import app.binding.AnalyticsHolder
import app.callback.ConfigStore
import app.collections.EmptyList
import app.collections.ListFactory
import app.config.AppConfig
import app.database.SqlDatabase
import app.database.SqlRow
import app.events.EventBus
import app.events2.ConstraintController
import app.features.FeatureRepository
import app.intent.SecurityPolicy
import app.koin.KoinModule
import app.koin.definition.BeanDefinition
import app.koin.definition.DefinitionKind
import app.koin.helpers.ModuleHelpers
import app.koin.instance.FactoryInstanceFactory
import app.koin.keys.DefinitionKeys
import app.koin.naming.QualifierFactory
import app.koin.registry.ScopeRegistry
import app.koin.scope.ScopeQualifiers
import app.loggedout.passcode.LoginDataSource
import app.loggedout.passcode.LoginRateLimitRepository
import app.module.KoinDefinition
import deeplink.DeepLinkRouter
import app.navigation.NavigationHost
import app.network.interceptor.AuthInterceptor
import app.network.interceptor.HeaderInterceptor
import app.paging.LoadStatus
import app.paging.LoadType
import app.paging.PagingResult
import app.push.PushRegistration
import app.push.PushTokenProvider
import app.savedstate.SavedStateOwner
import app.security.SecurityManager
import app.serialization.JsonSerializer
import app.settings.SettingsRepository
import app.state.StateSnapshot
import app.support.SupportManager
import app.tracking.EventTracker
import app.viewmodel.ViewModelHolder
import au.com.valbetec.IntercomClientDefinition
import au.com.valbetec.PreferencesProvider
import au.com.valbetec.R
import au.com.valbetec.ServiceDefinitions
import au.com.valbetec.ServiceDefinitions2
import au.com.valbetec.arch.RestartActivityDestination
import au.com.valbetec.commonviews.services.DataRecoveryService
import au.com.valbetec.debug.api.DebugBasiqService
import au.com.valbetec.debug.api.DebugService
import au.com.valbetec.loggedout.api.LoginService
import au.com.valbetec.network.api.UnauthenticatedLoginService
import au.com.valbetec.network.contracts.BasiqConnectionService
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
import au.com.valbetec.security.temp.HomeActivityDestination
import au.com.valbetec.security.temp.LoggedOutActivityDestination
import au.com.valbetec.security.temp.PinLockActivityDestination
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.k_2
import io.intercom.android.sdk.Intercom
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The roles of the R8-merged FunctionDispatcher that need types no file holds, moved here unchanged:
 * Paging's load-state helpers (9-12), a SQL cursor's (13-18), the new-holder, snapshot and constraint
 * kinds (6, 21, 22) and the Koin modules (23-26: appModule, navigationModule, authModule and the default
 * branch), which name the app's types and its ServiceDefinitions fields under names nothing holds.
 */
class FunctionDispatcherRoles(val kind: Int) {
    /**
     * Takes one untyped argument and returns the kind's result as Any?. A kind with no branch,
     * such as 7, 19 or 30, returns null without touching p1. In every branch that casts, an
     * argument of the wrong type throws ClassCastException. A null argument throws as well,
     * because every cast here is to a non-null type.
     */
    fun invoke(p1: Any?): Any? {
        // The when covers every int only through else, so the result is Any?. Branches that
        // delegate to configureLoadState or defineModule yield Unit. Callers therefore see a
        // non-null value for those kinds, distinct from the null of kind 16 or of else.
        return when (kind) {
            // A new holder is created on every call; nothing is cached.
            6 -> return ViewModelHolder()
            // Kinds 9 and 10 share one entry point; configureLoadState tells them apart by kind.
            9 -> return configureLoadState(p1 as PagingResult)
            // Same cast and call as kind 9. The difference in effect comes only from
            // configureLoadState reading kind, which is 10 here.
            10 -> return configureLoadState(p1 as PagingResult)
            // Example: pendingLoads of REFRESH(r), APPEND(a), PREPEND(p), with APPEND not
            // UNBLOCKED and PREPEND UNBLOCKED. The refresh and the append are skipped, and the
            // result is the pair PREPEND to p.
            11 -> {
                // loadStates is indexed by LoadType ordinal, so it must hold an entry for every
                // ordinal that can appear in pendingLoads, or the lookup goes out of range.
                val pagingResult = p1 as PagingResult
                // Returns the first pending load, in list order, that is not a refresh and whose
                // type is currently UNBLOCKED, as a (type, state) pair. Gives null when none
                // qualifies, including when pendingLoads is empty.
                return pagingResult.pendingLoads.firstOrNull { pending ->
                    pending.type != LoadType.REFRESH &&
                        pagingResult.loadStates[pending.type.ordinal] == LoadStatus.UNBLOCKED
                }?.let { pending -> pending.type to pending.state }
            }
            // Example: pendingLoads of APPEND(a), REFRESH(r1), REFRESH(r2) gives r1. The second
            // refresh is never seen.
            12 -> {
                // Unlike kind 11, the result is the bare state, not a (type, state) pair. The type
                // is implied, since only REFRESH entries can match.
                val pagingResult = p1 as PagingResult
                // Only the first pending refresh counts, and its load status is not consulted,
                // unlike kind 11. Gives null when no refresh is pending.
                return pagingResult.pendingLoads.firstOrNull { pending ->
                    pending.type == LoadType.REFRESH
                }?.state
            }
            // Kinds 13 to 15 take a database and kinds 17 and 18 take a row. The cast, not the
            // kind number, is what rejects a mismatched argument.
            13 -> return (p1 as SqlDatabase).readAll()
            // Whatever readQuery returns is passed back unchanged, with no null check or wrapping.
            14 -> return (p1 as SqlDatabase).readQuery()
            // The count comes back typed as Any?, so callers must cast it back to the type
            // countRows declares.
            15 -> return (p1 as SqlDatabase).countRows()
            // Returns null without reading the input.
            16 -> return null
            // This class keeps no position of its own; any progress made by step lives in the
            // SqlRow passed in.
            17 -> return (p1 as SqlRow).step()
            // Nothing here records that a row was closed, so the same row can still be passed to
            // kind 17 afterwards.
            18 -> return (p1 as SqlRow).close()
            // Only checks the type; the same object is returned.
            21 -> return p1 as StateSnapshot
            // Uses the runtime class, not the declared type; an anonymous class gives an empty
            // name.
            22 -> return (p1 as ConstraintController).javaClass.simpleName
            // Kinds 23 to 26 share defineModule, which picks the definitions to register by kind.
            23 -> return defineModule(p1 as KoinModule)
            // Kinds 24, 25 and 26 make the identical call; which definitions get registered is
            // decided inside defineModule.
            24 -> return defineModule(p1 as KoinModule)
            25 -> return defineModule(p1 as KoinModule)
            // Kind 26 has no branch of its own in defineModule and lands in its else.
            26 -> return defineModule(p1 as KoinModule)
            else -> null
        }
    }

    /**
     * Mutates the passed PagingResult in place and returns nothing, so invoke hands Unit back to
     * its caller for kinds 9 and 10.
     */
    fun configureLoadState(paging: PagingResult) {
        // Kind is checked again here because kinds 9 and 10 share this method. Kind 10 marks both
        // append and prepend as requiring a refresh and leaves finished alone. Kind 9, and any
        // other kind, only sets finished.
        when (kind) {
            // Example: with kind 10, a result whose append and prepend are both UNBLOCKED ends
            // with both set to REQUIRES_REFRESH. REFRESH is untouched, and finished keeps whatever
            // value it had.
            10 -> {
                // Append and prepend change together; the refresh state is left as it is.
                paging.setLoadState(LoadType.APPEND, LoadStatus.REQUIRES_REFRESH)
                paging.setLoadState(LoadType.PREPEND, LoadStatus.REQUIRES_REFRESH)
            }
            else -> {
                // For kind 9 this only marks the result finished; no load state is changed.
                paging.finished = true
            }
        }
    }

    // Registers each definition of the module; singletons are also kept for eager creation
    // when the module is created at start.
    fun defineModule(m: KoinModule) {
        // Factory definitions build a new instance on each lookup; singleton definitions are built
        // once and shared.
        val factoryKind = DefinitionKind.Factory
        // Each registration call must match its definition's kind. factoryKind definitions go to
        // saveMapping or mapFactory with a FactoryInstanceFactory, and singletonKind ones go to
        // createSingle or createSingleDefault. Pairing a definition with the other path would
        // store it under a registration that contradicts its kind.
        val singletonKind = DefinitionKind.Singleton
        // Dispatches on the same kind as invoke. Kinds 23, 24 and 25 each have their own branch;
        // every other kind, including 26, registers the account and authentication managers.
        when (kind) {
            25 -> {
                // rootQualifier is both the scope given to each definition in this branch and the
                // scope part of its key, so each key matches the scope its definition was declared
                // in.
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val noSecondaryTypes = EmptyList
                // Key: SecurityPolicy type, no qualifier, root scope. Any other unqualified
                // SecurityPolicy definition in the root scope would produce the same key.
                val securityPolicyDefinition = BeanDefinition(rootQualifier, SecurityPolicy::class, null, ServiceDefinitions2.securityPolicy, factoryKind, noSecondaryTypes)
                // Factory definitions go straight into the mapping and are never added to
                // eagerInstances.
                m.saveMapping(DefinitionKeys.indexKey(securityPolicyDefinition.primaryType, null, rootQualifier), FactoryInstanceFactory(securityPolicyDefinition), false)
                // createSingle receives the module and the key. The factory it returns is the
                // object the eager-list step below adds, and nothing else in this branch uses it.
                val securityStoreDefinition = BeanDefinition(rootQualifier, SecurityStore::class, null, ServiceDefinitions2.securityStore, singletonKind, noSecondaryTypes)
                // A singleton is appended to eagerInstances only when the module is created at
                // start, so it is built when the module loads rather than on first lookup.
                val securityStoreFactory = ModuleHelpers.createSingle(securityStoreDefinition, m, DefinitionKeys.indexKey(securityStoreDefinition.primaryType, null, rootQualifier), false)
                // Both values are read once and reused for every singleton in this branch.
                val eagerInstances = m.eagerInstances
                val createdAtStart = m.createdAtStart
                // createdAtStart belongs to the whole module, so the two singletons in this branch
                // are either both added to the eager list or both left out.
                if (createdAtStart) {
                    eagerInstances.add(securityStoreFactory)
                }
                // When the module is created at start, AuthState joins eagerInstances after
                // SecurityStore, following registration order.
                val authStateDefinition = BeanDefinition(rootQualifier, AuthState::class, null, ServiceDefinitions2.authState, singletonKind, noSecondaryTypes)
                val authStateFactory = ModuleHelpers.createSingle(authStateDefinition, m, DefinitionKeys.indexKey(authStateDefinition.primaryType, null, rootQualifier), false)
                if (createdAtStart) {
                    eagerInstances.add(authStateFactory)
                }
            }
            24 -> {
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val noSecondaryTypes = EmptyList
                // Kind 24 registers a single factory and no singletons, so it never touches
                // eagerInstances.
                val configStoreDefinition = BeanDefinition(rootQualifier, ConfigStore::class, null, ServiceDefinitions.configStore, factoryKind, noSecondaryTypes)
                // As with SecurityPolicy in kind 25, this key is the type plus the root scope with
                // no qualifier, so ConfigStore can be resolved only by type.
                m.saveMapping(DefinitionKeys.indexKey(configStoreDefinition.primaryType, null, rootQualifier), FactoryInstanceFactory(configStoreDefinition), false)
            }
            23 -> {
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val noSecondaryTypes = EmptyList
                // The key's type is the class k_2 itself, so a lookup must name exactly k_2 to
                // reach this singleton.
                val gsonDefinition = BeanDefinition(rootQualifier, k_2::class, null, KoinDefinition.gson, singletonKind, noSecondaryTypes)
                val gsonFactory = ModuleHelpers.createSingle(gsonDefinition, m, DefinitionKeys.indexKey(gsonDefinition.primaryType, null, rootQualifier), false)
                val eagerInstances = m.eagerInstances
                val createdAtStart = m.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(gsonFactory)
                }
                // JsonSerializer is registered after k_2, so when the module is created at start,
                // k_2's factory precedes the serializer's in eagerInstances.
                val serializerDefinition = BeanDefinition(rootQualifier, JsonSerializer::class, null, KoinDefinition.jsonSerializer, singletonKind, noSecondaryTypes)
                val serializerFactory = ModuleHelpers.createSingle(serializerDefinition, m, DefinitionKeys.indexKey(serializerDefinition.primaryType, null, rootQualifier), false)
                if (createdAtStart) {
                    eagerInstances.add(serializerFactory)
                }
                // Factory kind, so FirebaseAnalytics is absent from eagerInstances whatever
                // createdAtStart is.
                val firebaseAnalyticsDefinition = BeanDefinition(rootQualifier, FirebaseAnalytics::class, null, ServiceDefinitions.firebaseAnalytics, factoryKind, noSecondaryTypes)
                m.saveMapping(DefinitionKeys.indexKey(firebaseAnalyticsDefinition.primaryType, null, rootQualifier), FactoryInstanceFactory(firebaseAnalyticsDefinition), false)
                // Also factory kind, so two consumers that each resolve EventBus through this
                // binding get separate instances rather than one shared bus.
                val eventBusDefinition = BeanDefinition(rootQualifier, EventBus::class, null, ServiceDefinitions.eventBus, factoryKind, noSecondaryTypes)
                m.saveMapping(DefinitionKeys.indexKey(eventBusDefinition.primaryType, null, rootQualifier), FactoryInstanceFactory(eventBusDefinition), false)
                // AnalyticsTracker and PushRegistration are singletons: every lookup in the root
                // scope gets the one instance each provider built.
                val analyticsTrackerDefinition = BeanDefinition(rootQualifier, AnalyticsTracker::class, null, ServiceDefinitions.analyticsTracker, singletonKind, noSecondaryTypes)
                val analyticsTrackerFactory = ModuleHelpers.createSingle(analyticsTrackerDefinition, m, DefinitionKeys.indexKey(analyticsTrackerDefinition.primaryType, null, rootQualifier), false)
                if (createdAtStart) {
                    eagerInstances.add(analyticsTrackerFactory)
                }
                val pushRegistrationDefinition = BeanDefinition(rootQualifier, PushRegistration::class, null, ServiceDefinitions.pushRegistration, singletonKind, noSecondaryTypes)
                val pushRegistrationFactory = ModuleHelpers.createSingle(pushRegistrationDefinition, m, DefinitionKeys.indexKey(pushRegistrationDefinition.primaryType, null, rootQualifier), false)
                if (createdAtStart) {
                    eagerInstances.add(pushRegistrationFactory)
                }
                // PushTokenProvider is factory kind, unlike PushRegistration just above, so each
                // lookup gets a new provider.
                val pushTokenDefinition = BeanDefinition(rootQualifier, PushTokenProvider::class, null, ServiceDefinitions.pushTokenProvider, factoryKind, noSecondaryTypes)
                m.saveMapping(DefinitionKeys.indexKey(pushTokenDefinition.primaryType, null, rootQualifier), FactoryInstanceFactory(pushTokenDefinition), false)
                // FirebaseAuth is the last definition to use ScopeRegistry.rootScopeQualifier and
                // EmptyList in this branch.
                val firebaseAuthDefinition = BeanDefinition(rootQualifier, FirebaseAuth::class, null, ServiceDefinitions.firebaseAuth, singletonKind, noSecondaryTypes)
                val firebaseAuthFactory = ModuleHelpers.createSingle(firebaseAuthDefinition, m, DefinitionKeys.indexKey(firebaseAuthDefinition.primaryType, null, rootQualifier), false)
                // This adds to m.eagerInstances directly rather than to the local list read
                // earlier. Both refer to the module's eager list as long as the property returns
                // the same list each time.
                if (createdAtStart) {
                    m.eagerInstances.add(firebaseAuthFactory)
                }
                val eventTrackerDefinition = BeanDefinition(rootQualifier, EventTracker::class, null, ServiceDefinitions.eventTracker, singletonKind, noSecondaryTypes)
                // From here on, definitions use ScopeQualifiers.root() and createSingleDefault,
                // and m.createdAtStart is read again for each singleton instead of from the local
                // copy above.
                val eventTrackerFactory = ModuleHelpers.createSingleDefault(eventTrackerDefinition, m, DefinitionKeys.indexKey(eventTrackerDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(eventTrackerFactory)
                }
                // The definition takes this local scope, while its key calls
                // ScopeQualifiers.root() again. Lookups succeed only if root() yields equal
                // qualifiers on each call, and the same holds for every singleton below that
                // follows this pattern.
                val appConfigScope = ScopeQualifiers.root()
                // From AppConfig on, ListFactory.emptyList() replaces the EmptyList passed to the
                // earlier definitions.
                val appConfigDefinition = BeanDefinition(appConfigScope, AppConfig::class, null, KoinDefinition.appConfig, singletonKind, ListFactory.emptyList())
                val appConfigFactory = ModuleHelpers.createSingleDefault(appConfigDefinition, m, DefinitionKeys.indexKey(appConfigDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(appConfigFactory)
                }
                val headerInterceptorScope = ScopeQualifiers.root()
                // Unqualified, unlike the interceptors and clients that follow, so
                // HeaderInterceptor is resolved by type alone.
                val headerInterceptorDefinition = BeanDefinition(headerInterceptorScope, HeaderInterceptor::class, null, KoinDefinition.headerInterceptor, singletonKind, ListFactory.emptyList())
                val headerInterceptorFactory = ModuleHelpers.createSingleDefault(headerInterceptorDefinition, m, DefinitionKeys.indexKey(headerInterceptorDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(headerInterceptorFactory)
                }
                // Two AuthInterceptor, three OkHttpClient and three Retrofit definitions follow.
                // Within each type only the named qualifier tells them apart in the index key, so
                // dropping or renaming one makes keys collide or lookups miss. A name may repeat
                // across types because the type is part of the key.
                val firebaseInterceptorQualifier = QualifierFactory.named("firebase")
                val firebaseInterceptorScope = ScopeQualifiers.root()
                val firebaseInterceptorDefinition = BeanDefinition(firebaseInterceptorScope, AuthInterceptor::class, firebaseInterceptorQualifier, KoinDefinition.firebaseAuthInterceptor, singletonKind, ListFactory.emptyList())
                // The definition and its key receive the same qualifier object, so the key's
                // qualifier always matches the one declared on the definition.
                val firebaseInterceptorFactory = ModuleHelpers.createSingleDefault(firebaseInterceptorDefinition, m, DefinitionKeys.indexKey(firebaseInterceptorDefinition.primaryType, firebaseInterceptorQualifier, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(firebaseInterceptorFactory)
                }
                val basiqInterceptorQualifier = QualifierFactory.named("basiq")
                val basiqInterceptorScope = ScopeQualifiers.root()
                val basiqInterceptorDefinition = BeanDefinition(basiqInterceptorScope, AuthInterceptor::class, basiqInterceptorQualifier, KoinDefinition.basiqAuthInterceptor, singletonKind, ListFactory.emptyList())
                val basiqInterceptorFactory = ModuleHelpers.createSingleDefault(basiqInterceptorDefinition, m, DefinitionKeys.indexKey(basiqInterceptorDefinition.primaryType, basiqInterceptorQualifier, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(basiqInterceptorFactory)
                }
                // The three clients are named "firebase", "basiq" and "api_unauthenticated". The
                // Retrofit definitions reuse "basiq" and "api_unauthenticated" but use "api"
                // instead of "firebase" for their third name.
                val firebaseClientQualifier = QualifierFactory.named("firebase")
                val firebaseClientScope = ScopeQualifiers.root()
                val firebaseClientDefinition = BeanDefinition(firebaseClientScope, OkHttpClient::class, firebaseClientQualifier, KoinDefinition.firebaseHttpClient, singletonKind, ListFactory.emptyList())
                val firebaseClientFactory = ModuleHelpers.createSingleDefault(firebaseClientDefinition, m, DefinitionKeys.indexKey(firebaseClientDefinition.primaryType, firebaseClientQualifier, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(firebaseClientFactory)
                }
                val basiqClientQualifier = QualifierFactory.named("basiq")
                val basiqClientScope = ScopeQualifiers.root()
                val basiqClientDefinition = BeanDefinition(basiqClientScope, OkHttpClient::class, basiqClientQualifier, KoinDefinition.basiqHttpClient, singletonKind, ListFactory.emptyList())
                val basiqClientFactory = ModuleHelpers.createSingleDefault(basiqClientDefinition, m, DefinitionKeys.indexKey(basiqClientDefinition.primaryType, basiqClientQualifier, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(basiqClientFactory)
                }
                // This name is also given to a Retrofit below; the two keys differ by type, so a
                // lookup must supply both the type and the name.
                val unauthenticatedClientQualifier = QualifierFactory.named("api_unauthenticated")
                val unauthenticatedClientScope = ScopeQualifiers.root()
                val unauthenticatedClientDefinition = BeanDefinition(unauthenticatedClientScope, OkHttpClient::class, unauthenticatedClientQualifier, KoinDefinition.unauthenticatedHttpClient, singletonKind, ListFactory.emptyList())
                val unauthenticatedClientFactory = ModuleHelpers.createSingleDefault(unauthenticatedClientDefinition, m, DefinitionKeys.indexKey(unauthenticatedClientDefinition.primaryType, unauthenticatedClientQualifier, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(unauthenticatedClientFactory)
                }
                // No OkHttpClient here is named "api", so client names and Retrofit names do not
                // pair one to one.
                val apiRetrofitQualifier = QualifierFactory.named("api")
                val apiRetrofitScope = ScopeQualifiers.root()
                val apiRetrofitDefinition = BeanDefinition(apiRetrofitScope, Retrofit::class, apiRetrofitQualifier, KoinDefinition.apiRetrofit, singletonKind, ListFactory.emptyList())
                val apiRetrofitFactory = ModuleHelpers.createSingleDefault(apiRetrofitDefinition, m, DefinitionKeys.indexKey(apiRetrofitDefinition.primaryType, apiRetrofitQualifier, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(apiRetrofitFactory)
                }
                val unauthenticatedRetrofitQualifier = QualifierFactory.named("api_unauthenticated")
                val unauthenticatedRetrofitScope = ScopeQualifiers.root()
                val unauthenticatedRetrofitDefinition = BeanDefinition(unauthenticatedRetrofitScope, Retrofit::class, unauthenticatedRetrofitQualifier, KoinDefinition.unauthenticatedRetrofit, singletonKind, ListFactory.emptyList())
                val unauthenticatedRetrofitFactory = ModuleHelpers.createSingleDefault(unauthenticatedRetrofitDefinition, m, DefinitionKeys.indexKey(unauthenticatedRetrofitDefinition.primaryType, unauthenticatedRetrofitQualifier, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(unauthenticatedRetrofitFactory)
                }
                val basiqRetrofitQualifier = QualifierFactory.named("basiq")
                val basiqRetrofitScope = ScopeQualifiers.root()
                // Unlike the other Retrofit definitions, this one is factory kind, so every lookup
                // builds a new instance and it never joins the eager list.
                val basiqRetrofitDefinition = BeanDefinition(basiqRetrofitScope, Retrofit::class, basiqRetrofitQualifier, KoinDefinition.basiqRetrofit, factoryKind, ListFactory.emptyList())
                // Registered through KoinModule.mapFactory rather than saveMapping. Here the key
                // is built from the same local scope object as the definition, not from a second
                // root() call.
                KoinModule.mapFactory(m, DefinitionKeys.indexKey(basiqRetrofitDefinition.primaryType, basiqRetrofitQualifier, basiqRetrofitScope), FactoryInstanceFactory(basiqRetrofitDefinition))
                // The four activity destinations and the navigation host that follow are all
                // factory kind. None of them joins the eager list, and each lookup gets a fresh
                // object.
                val pinLockScope = ScopeQualifiers.root()
                val pinLockDefinition = BeanDefinition(pinLockScope, PinLockActivityDestination::class, null, KoinDefinition.pinLockDestination, factoryKind, ListFactory.emptyList())
                KoinModule.mapFactory(m, DefinitionKeys.indexKey(pinLockDefinition.primaryType, null, pinLockScope), FactoryInstanceFactory(pinLockDefinition))
                val homeScope = ScopeQualifiers.root()
                val homeDefinition = BeanDefinition(homeScope, HomeActivityDestination::class, null, KoinDefinition.homeDestination, factoryKind, ListFactory.emptyList())
                KoinModule.mapFactory(m, DefinitionKeys.indexKey(homeDefinition.primaryType, null, homeScope), FactoryInstanceFactory(homeDefinition))
                val loggedOutScope = ScopeQualifiers.root()
                val loggedOutDefinition = BeanDefinition(loggedOutScope, LoggedOutActivityDestination::class, null, KoinDefinition.loggedOutDestination, factoryKind, ListFactory.emptyList())
                KoinModule.mapFactory(m, DefinitionKeys.indexKey(loggedOutDefinition.primaryType, null, loggedOutScope), FactoryInstanceFactory(loggedOutDefinition))
                val restartScope = ScopeQualifiers.root()
                val restartDefinition = BeanDefinition(restartScope, RestartActivityDestination::class, null, KoinDefinition.restartDestination, factoryKind, ListFactory.emptyList())
                KoinModule.mapFactory(m, DefinitionKeys.indexKey(restartDefinition.primaryType, null, restartScope), FactoryInstanceFactory(restartDefinition))
                val navigationHostScope = ScopeQualifiers.root()
                val navigationHostDefinition = BeanDefinition(navigationHostScope, NavigationHost::class, null, KoinDefinition.navigationHost, factoryKind, ListFactory.emptyList())
                KoinModule.mapFactory(m, DefinitionKeys.indexKey(navigationHostDefinition.primaryType, null, navigationHostScope), FactoryInstanceFactory(navigationHostDefinition))
                val userServiceScope = ScopeQualifiers.root()
                // From UserService through BudgetService every definition has one shape:
                // unqualified, root scope, singleton kind, and added to eagerInstances only when
                // createdAtStart is set.
                val userServiceDefinition = BeanDefinition(userServiceScope, UserService::class, null, KoinDefinition.userService, singletonKind, ListFactory.emptyList())
                val userServiceFactory = ModuleHelpers.createSingleDefault(userServiceDefinition, m, DefinitionKeys.indexKey(userServiceDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(userServiceFactory)
                }
                val loginServiceScope = ScopeQualifiers.root()
                // LoginService and UnauthenticatedLoginService are different types, so their
                // unqualified keys stay apart without a name.
                val loginServiceDefinition = BeanDefinition(loginServiceScope, LoginService::class, null, KoinDefinition.loginService, singletonKind, ListFactory.emptyList())
                val loginServiceFactory = ModuleHelpers.createSingleDefault(loginServiceDefinition, m, DefinitionKeys.indexKey(loginServiceDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(loginServiceFactory)
                }
                val unauthenticatedLoginScope = ScopeQualifiers.root()
                val unauthenticatedLoginDefinition = BeanDefinition(unauthenticatedLoginScope, UnauthenticatedLoginService::class, null, KoinDefinition.unauthenticatedLoginService, singletonKind, ListFactory.emptyList())
                val unauthenticatedLoginFactory = ModuleHelpers.createSingleDefault(unauthenticatedLoginDefinition, m, DefinitionKeys.indexKey(unauthenticatedLoginDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(unauthenticatedLoginFactory)
                }
                val insightScope = ScopeQualifiers.root()
                val insightDefinition = BeanDefinition(insightScope, InsightService::class, null, KoinDefinition.insightService, singletonKind, ListFactory.emptyList())
                val insightFactory = ModuleHelpers.createSingleDefault(insightDefinition, m, DefinitionKeys.indexKey(insightDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(insightFactory)
                }
                val referralScope = ScopeQualifiers.root()
                val referralDefinition = BeanDefinition(referralScope, ReferralService::class, null, KoinDefinition.referralService, singletonKind, ListFactory.emptyList())
                val referralFactory = ModuleHelpers.createSingleDefault(referralDefinition, m, DefinitionKeys.indexKey(referralDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(referralFactory)
                }
                val financeScope = ScopeQualifiers.root()
                val financeDefinition = BeanDefinition(financeScope, FinanceService::class, null, KoinDefinition.financeService, singletonKind, ListFactory.emptyList())
                val financeFactory = ModuleHelpers.createSingleDefault(financeDefinition, m, DefinitionKeys.indexKey(financeDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(financeFactory)
                }
                val promotionsScope = ScopeQualifiers.root()
                val promotionsDefinition = BeanDefinition(promotionsScope, PromotionsService::class, null, KoinDefinition.promotionsService, singletonKind, ListFactory.emptyList())
                val promotionsFactory = ModuleHelpers.createSingleDefault(promotionsDefinition, m, DefinitionKeys.indexKey(promotionsDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(promotionsFactory)
                }
                val lendingScope = ScopeQualifiers.root()
                val lendingDefinition = BeanDefinition(lendingScope, LendingService::class, null, KoinDefinition.lendingService, singletonKind, ListFactory.emptyList())
                val lendingFactory = ModuleHelpers.createSingleDefault(lendingDefinition, m, DefinitionKeys.indexKey(lendingDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(lendingFactory)
                }
                val workflowScope = ScopeQualifiers.root()
                val workflowDefinition = BeanDefinition(workflowScope, WorkflowService::class, null, KoinDefinition.workflowService, singletonKind, ListFactory.emptyList())
                val workflowFactory = ModuleHelpers.createSingleDefault(workflowDefinition, m, DefinitionKeys.indexKey(workflowDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(workflowFactory)
                }
                val eligibilityScope = ScopeQualifiers.root()
                val eligibilityDefinition = BeanDefinition(eligibilityScope, EligibilityService::class, null, KoinDefinition.eligibilityService, singletonKind, ListFactory.emptyList())
                val eligibilityFactory = ModuleHelpers.createSingleDefault(eligibilityDefinition, m, DefinitionKeys.indexKey(eligibilityDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(eligibilityFactory)
                }
                val budgetScope = ScopeQualifiers.root()
                val budgetDefinition = BeanDefinition(budgetScope, BudgetService::class, null, KoinDefinition.budgetService, singletonKind, ListFactory.emptyList())
                val budgetFactory = ModuleHelpers.createSingleDefault(budgetDefinition, m, DefinitionKeys.indexKey(budgetDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(budgetFactory)
                }
                val manualIncomeScope = ScopeQualifiers.root()
                // Most remaining definitions take their provider from ServiceDefinitions rather
                // than KoinDefinition; the registration path is the same.
                val manualIncomeDefinition = BeanDefinition(manualIncomeScope, ManualIncomeService::class, null, ServiceDefinitions.manualIncomeService, singletonKind, ListFactory.emptyList())
                val manualIncomeFactory = ModuleHelpers.createSingleDefault(manualIncomeDefinition, m, DefinitionKeys.indexKey(manualIncomeDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(manualIncomeFactory)
                }
                val marketingScope = ScopeQualifiers.root()
                val marketingDefinition = BeanDefinition(marketingScope, MarketingService::class, null, ServiceDefinitions.marketingService, singletonKind, ListFactory.emptyList())
                val marketingFactory = ModuleHelpers.createSingleDefault(marketingDefinition, m, DefinitionKeys.indexKey(marketingDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(marketingFactory)
                }
                val dataRecoveryScope = ScopeQualifiers.root()
                val dataRecoveryDefinition = BeanDefinition(dataRecoveryScope, DataRecoveryService::class, null, ServiceDefinitions.dataRecoveryService, singletonKind, ListFactory.emptyList())
                val dataRecoveryFactory = ModuleHelpers.createSingleDefault(dataRecoveryDefinition, m, DefinitionKeys.indexKey(dataRecoveryDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(dataRecoveryFactory)
                }
                val basiqConnectionScope = ScopeQualifiers.root()
                // A factory among singletons. Turning it into a singleton would make all lookups
                // share one instance and, with createdAtStart, would build it at module load.
                val basiqConnectionDefinition = BeanDefinition(basiqConnectionScope, BasiqConnectionService::class, null, ServiceDefinitions.basiqConnectionService, factoryKind, ListFactory.emptyList())
                KoinModule.mapFactory(m, DefinitionKeys.indexKey(basiqConnectionDefinition.primaryType, null, basiqConnectionScope), FactoryInstanceFactory(basiqConnectionDefinition))
                val debugScope = ScopeQualifiers.root()
                // DebugService is a singleton while DebugBasiqService below is factory kind, so
                // the two differ in whether lookups share an instance.
                val debugDefinition = BeanDefinition(debugScope, DebugService::class, null, ServiceDefinitions.debugService, singletonKind, ListFactory.emptyList())
                val debugFactory = ModuleHelpers.createSingleDefault(debugDefinition, m, DefinitionKeys.indexKey(debugDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(debugFactory)
                }
                val debugBasiqScope = ScopeQualifiers.root()
                val debugBasiqDefinition = BeanDefinition(debugBasiqScope, DebugBasiqService::class, null, ServiceDefinitions.debugBasiqService, factoryKind, ListFactory.emptyList())
                // Being factory kind, DebugBasiqService is never placed on the eager list, even in
                // a module created at start.
                KoinModule.mapFactory(m, DefinitionKeys.indexKey(debugBasiqDefinition.primaryType, null, debugBasiqScope), FactoryInstanceFactory(debugBasiqDefinition))
                val evreToScope = ScopeQualifiers.root()
                val evreToDefinition = BeanDefinition(evreToScope, EvreToService::class, null, ServiceDefinitions.evreToService, singletonKind, ListFactory.emptyList())
                val evreToFactory = ModuleHelpers.createSingleDefault(evreToDefinition, m, DefinitionKeys.indexKey(evreToDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(evreToFactory)
                }
                val logScope = ScopeQualifiers.root()
                val logDefinition = BeanDefinition(logScope, LogService::class, null, ServiceDefinitions.logService, singletonKind, ListFactory.emptyList())
                val logFactory = ModuleHelpers.createSingleDefault(logDefinition, m, DefinitionKeys.indexKey(logDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(logFactory)
                }
                val userRepositoryScope = ScopeQualifiers.root()
                // UserRepository, UserPreferences, SessionManager and SettingsRepository follow as
                // singletons, and their registration order fixes their order in eagerInstances.
                val userRepositoryDefinition = BeanDefinition(userRepositoryScope, UserRepository::class, null, ServiceDefinitions.userRepository, singletonKind, ListFactory.emptyList())
                val userRepositoryFactory = ModuleHelpers.createSingleDefault(userRepositoryDefinition, m, DefinitionKeys.indexKey(userRepositoryDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(userRepositoryFactory)
                }
                val userPreferencesScope = ScopeQualifiers.root()
                val userPreferencesDefinition = BeanDefinition(userPreferencesScope, UserPreferences::class, null, ServiceDefinitions.userPreferences, singletonKind, ListFactory.emptyList())
                val userPreferencesFactory = ModuleHelpers.createSingleDefault(userPreferencesDefinition, m, DefinitionKeys.indexKey(userPreferencesDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(userPreferencesFactory)
                }
                val sessionManagerScope = ScopeQualifiers.root()
                val sessionManagerDefinition = BeanDefinition(sessionManagerScope, SessionManager::class, null, ServiceDefinitions.sessionManager, singletonKind, ListFactory.emptyList())
                val sessionManagerFactory = ModuleHelpers.createSingleDefault(sessionManagerDefinition, m, DefinitionKeys.indexKey(sessionManagerDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(sessionManagerFactory)
                }
                val settingsScope = ScopeQualifiers.root()
                val settingsDefinition = BeanDefinition(settingsScope, SettingsRepository::class, null, ServiceDefinitions.settingsRepository, singletonKind, ListFactory.emptyList())
                val settingsFactory = ModuleHelpers.createSingleDefault(settingsDefinition, m, DefinitionKeys.indexKey(settingsDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(settingsFactory)
                }
                val accountSessionScope = ScopeQualifiers.root()
                // AccountSession, LoginDataSource and TokenStore are also singletons, so each
                // provider runs at most once per module instance, either eagerly or on first
                // lookup.
                val accountSessionDefinition = BeanDefinition(accountSessionScope, AccountSession::class, null, ServiceDefinitions.accountSession, singletonKind, ListFactory.emptyList())
                val accountSessionFactory = ModuleHelpers.createSingleDefault(accountSessionDefinition, m, DefinitionKeys.indexKey(accountSessionDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(accountSessionFactory)
                }
                val loginDataSourceScope = ScopeQualifiers.root()
                val loginDataSourceDefinition = BeanDefinition(loginDataSourceScope, LoginDataSource::class, null, ServiceDefinitions.loginDataSource, singletonKind, ListFactory.emptyList())
                val loginDataSourceFactory = ModuleHelpers.createSingleDefault(loginDataSourceDefinition, m, DefinitionKeys.indexKey(loginDataSourceDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(loginDataSourceFactory)
                }
                val tokenStoreScope = ScopeQualifiers.root()
                val tokenStoreDefinition = BeanDefinition(tokenStoreScope, TokenStore::class, null, ServiceDefinitions.tokenStore, singletonKind, ListFactory.emptyList())
                val tokenStoreFactory = ModuleHelpers.createSingleDefault(tokenStoreDefinition, m, DefinitionKeys.indexKey(tokenStoreDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(tokenStoreFactory)
                }
                val intercomScope = ScopeQualifiers.root()
                // The provider is IntercomClientDefinition.instance rather than a
                // ServiceDefinitions field. As a singleton, every lookup shares the one Intercom
                // object it yields.
                val intercomDefinition = BeanDefinition(intercomScope, Intercom::class, null, IntercomClientDefinition.instance, singletonKind, ListFactory.emptyList())
                val intercomFactory = ModuleHelpers.createSingleDefault(intercomDefinition, m, DefinitionKeys.indexKey(intercomDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(intercomFactory)
                }
                val supportScope = ScopeQualifiers.root()
                val supportDefinition = BeanDefinition(supportScope, SupportManager::class, null, ServiceDefinitions.supportManager, singletonKind, ListFactory.emptyList())
                val supportFactory = ModuleHelpers.createSingleDefault(supportDefinition, m, DefinitionKeys.indexKey(supportDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(supportFactory)
                }
                val deepLinkScope = ScopeQualifiers.root()
                // Factory kind, so every lookup gets its own DeepLinkRouter and it stays off the
                // eager list.
                val deepLinkDefinition = BeanDefinition(deepLinkScope, DeepLinkRouter::class, null, ServiceDefinitions.deepLinkRouter, factoryKind, ListFactory.emptyList())
                KoinModule.mapFactory(m, DefinitionKeys.indexKey(deepLinkDefinition.primaryType, null, deepLinkScope), FactoryInstanceFactory(deepLinkDefinition))
                val featureScope = ScopeQualifiers.root()
                // FeatureRepository, AnalyticsSink and OblaViaRepository are singletons keyed by
                // type alone in the root scope.
                val featureDefinition = BeanDefinition(featureScope, FeatureRepository::class, null, ServiceDefinitions.featureRepository, singletonKind, ListFactory.emptyList())
                val featureFactory = ModuleHelpers.createSingleDefault(featureDefinition, m, DefinitionKeys.indexKey(featureDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(featureFactory)
                }
                val analyticsSinkScope = ScopeQualifiers.root()
                val analyticsSinkDefinition = BeanDefinition(analyticsSinkScope, AnalyticsSink::class, null, ServiceDefinitions.analyticsSink, singletonKind, ListFactory.emptyList())
                val analyticsSinkFactory = ModuleHelpers.createSingleDefault(analyticsSinkDefinition, m, DefinitionKeys.indexKey(analyticsSinkDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(analyticsSinkFactory)
                }
                val oblaViaScope = ScopeQualifiers.root()
                val oblaViaDefinition = BeanDefinition(oblaViaScope, OblaViaRepository::class, null, ServiceDefinitions.oblaViaRepository, singletonKind, ListFactory.emptyList())
                val oblaViaFactory = ModuleHelpers.createSingleDefault(oblaViaDefinition, m, DefinitionKeys.indexKey(oblaViaDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(oblaViaFactory)
                }
                val analyticsHolderScope = ScopeQualifiers.root()
                // AnalyticsHolder is factory kind, so a new holder is built per lookup, unlike the
                // AnalyticsSink and AnalyticsTracker singletons.
                val analyticsHolderDefinition = BeanDefinition(analyticsHolderScope, AnalyticsHolder::class, null, ServiceDefinitions.analyticsHolder, factoryKind, ListFactory.emptyList())
                KoinModule.mapFactory(m, DefinitionKeys.indexKey(analyticsHolderDefinition.primaryType, null, analyticsHolderScope), FactoryInstanceFactory(analyticsHolderDefinition))
                val securityManagerScope = ScopeQualifiers.root()
                // SecurityManager is the last unqualified singleton before the rate-limit pair
                // that closes this branch.
                val securityManagerDefinition = BeanDefinition(securityManagerScope, SecurityManager::class, null, ServiceDefinitions.securityManager, singletonKind, ListFactory.emptyList())
                val securityManagerFactory = ModuleHelpers.createSingleDefault(securityManagerDefinition, m, DefinitionKeys.indexKey(securityManagerDefinition.primaryType, null, ScopeQualifiers.root()))
                if (m.createdAtStart) {
                    m.eagerInstances.add(securityManagerFactory)
                }
                // One named qualifier serves both definitions below. The repository is registered
                // without it, while the SharedPreferences singleton is keyed by it, which keeps it
                // apart from any other SharedPreferences binding.
                val loginRateLimitQualifier = QualifierFactory.named("LoginRateLimit")
                // The repository and preferences definitions use the same provider class and the
                // same qualifier, and differ only in the provider's second argument.
                val rateLimitRepositoryProvider = PreferencesProvider(loginRateLimitQualifier, 0)
                val rateLimitRepositoryScope = ScopeQualifiers.root()
                val rateLimitRepositoryDefinition = BeanDefinition(rateLimitRepositoryScope, LoginRateLimitRepository::class, null, rateLimitRepositoryProvider, factoryKind, ListFactory.emptyList())
                // Factory kind: each lookup builds a new LoginRateLimitRepository, and it never
                // joins eagerInstances.
                KoinModule.mapFactory(m, DefinitionKeys.indexKey(rateLimitRepositoryDefinition.primaryType, null, rateLimitRepositoryScope), FactoryInstanceFactory(rateLimitRepositoryDefinition))
                val rateLimitPreferencesProvider = PreferencesProvider(loginRateLimitQualifier, 1)
                val rateLimitPreferencesScope = ScopeQualifiers.root()
                val rateLimitPreferencesDefinition = BeanDefinition(rateLimitPreferencesScope, SharedPreferences::class, loginRateLimitQualifier, rateLimitPreferencesProvider, singletonKind, ListFactory.emptyList())
                // Key: SharedPreferences with qualifier LoginRateLimit in the root scope. An
                // unqualified SharedPreferences lookup does not reach this definition.
                val rateLimitPreferencesFactory = ModuleHelpers.createSingleDefault(rateLimitPreferencesDefinition, m, DefinitionKeys.indexKey(rateLimitPreferencesDefinition.primaryType, loginRateLimitQualifier, ScopeQualifiers.root()))
                // With createdAtStart set, these preferences are the final entry this branch adds
                // to eagerInstances.
                if (m.createdAtStart) {
                    m.eagerInstances.add(rateLimitPreferencesFactory)
                }
            }
            else -> {
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val noSecondaryTypes = EmptyList
                // Like kind 25, this branch takes its providers from ServiceDefinitions2 and uses
                // createSingle with ScopeRegistry.rootScopeQualifier.
                val accountManagerDefinition = BeanDefinition(rootQualifier, AccountManager::class, null, ServiceDefinitions2.accountManager, singletonKind, noSecondaryTypes)
                // Same pattern as kind 25: two singletons, added to eagerInstances in registration
                // order and only when the module is created at start.
                val accountManagerFactory = ModuleHelpers.createSingle(accountManagerDefinition, m, DefinitionKeys.indexKey(accountManagerDefinition.primaryType, null, rootQualifier), false)
                val eagerInstances = m.eagerInstances
                // As in kind 25, the flag is read once and governs both singletons, so they are
                // either both eager or both lazy.
                val createdAtStart = m.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(accountManagerFactory)
                }
                val authenticationDefinition = BeanDefinition(rootQualifier, AuthenticationManager::class, null, ServiceDefinitions2.authenticationManager, singletonKind, noSecondaryTypes)
                val authenticationFactory = ModuleHelpers.createSingle(authenticationDefinition, m, DefinitionKeys.indexKey(authenticationDefinition.primaryType, null, rootQualifier), false)
                if (createdAtStart) {
                    eagerInstances.add(authenticationFactory)
                }
            }
        }
    }
}
