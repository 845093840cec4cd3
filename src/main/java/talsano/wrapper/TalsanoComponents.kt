/*
 * Builds and caches the objects the survey wrapper runs on, each created by its getter on first
 * call and reused for the life of the container. Getters call one another for their dependencies,
 * so asking for one object, such as the display engine, builds only the part of the graph it
 * needs. Every getter is synchronized on the container, so concurrent first calls yield one
 * instance, and nested getter calls re-enter the same monitor. The context is held weakly, and
 * getters that need it either return null or pass a possibly null context on.
 */
package talsano.wrapper

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.core.SessionHolder
import app.crash.CrashSessionStore
import app.display.SurveyDisplayEngine
import app.info.AppInfo
import app.locale.LocaleTracker
import app.locale.Logger
import app.locale.ValueSource
import app.locale.ValueSourceApi24
import app.locale.ValueSourceLegacy
import app.lock.LockObject
import app.logging.AppLogger
import app.poster.MainThreadPoster
import app.runtime.DefaultTimeProvider
import app.service.StatsCollector
import app.service.ThreadPool
import app.session.SessionManager
import app.state.StateStore
import app.suggestions.SuggestionsRepository
import app.survey.workspace.ApiClient
import app.survey.workspace.WorkspaceKeyProvider
import app.survey.workspace.WorkspaceState
import app.survey2.EventSuggestionManager
import app.survey2.SeenEventsStore
import app.survey2.SurveyRecordStore
import app.survey2.TalsanoLocalStorage
import app.survey2.TalsanoQueueStorage
import app.survey4.DelayedEventProvider
import app.survey4.DelayedEventProviderImpl
import app.survey4.SurveyProviders
import app.survey4.SurveyRepository
import app.tagged.TaggedDelegate
import app.thread.DefaultThreadPool
import app.time.TimeProvider
import com.squareup.moshi.Moshi
import com.talsano.surveys.infrastructure.network.HttpsTalsanoApi
import com.talsano.surveys.infrastructure.network.ModernTlsSocketFactory
import com.talsano.surveys.infrastructure.network.SuggestionsApi
import com.talsano.surveys.infrastructure.network.SuggestionsRequestFactory
import com.talsano.surveys.infrastructure.network.TalsanoApi
import com.talsano.surveys.infrastructure.network.TalsanoHttpClient
import com.talsano.surveys.infrastructure.network.TalsanoSuggestionsApi
import com.talsano.surveys.infrastructure.network.TalsanoSuggestionsRequestFactory
import com.talsano.surveys.infrastructure.network.image.TalsanoImageLoader
import com.talsano.surveys.infrastructure.network.image.TalsanoImageLoaderImpl
import com.talsano.surveys.infrastructure.serialization.MoshiProvider
import com.talsano.surveys.infrastructure.serialization.MoshiTalsanoSerializer
import com.talsano.surveys.infrastructure.serialization.SuggestionsSerializer
import com.talsano.surveys.infrastructure.serialization.TalsanoSerializer
import com.talsano.surveys.infrastructure.serialization.TalsanoSuggestionsSerializer
import firebase.bridge.MultiRoleHandler
import java.lang.ref.WeakReference
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.Dispatchers
import survey.theme.ThemeHolder

/**
 * Each container keeps its own cache, so two containers build two separate object sets, though
 * both open the same preferences file.
 */
internal class TalsanoComponents(context: Context) {
    /**
     * Held weakly so the container never keeps the context alive; reads after collection see null.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)
    /**
     * Always false, so the logger from getClock is built in non-debug mode.
     */
    private val debug: Boolean = false

    private var _timeProvider: DefaultTimeProvider? = null
    /**
     * Every getter follows this shape: build only while the field is null, then return the field
     * cast to its interface type. The field is set only after the constructor returns, so a
     * dependency chain leading back to a getter still building would recurse without end.
     */
    @Synchronized
    fun getTimeProvider(): TimeProvider {
        if (_timeProvider == null) {
            _timeProvider = DefaultTimeProvider()
        }
        return _timeProvider as TimeProvider
    }

    private var _talsanoApi: HttpsTalsanoApi? = null
    @Synchronized
    fun getTalsanoApi(): TalsanoApi {
        if (_talsanoApi == null) {
            // The HTTP client here is the same instance the suggestions API gets, so both share
            // one TLS socket factory.
            _talsanoApi = HttpsTalsanoApi(getApiClient(), getSerializer(), getHttpClient())
        }
        return _talsanoApi as TalsanoApi
    }

    private var _surveyPointsStorage: TalsanoLocalStorage? = null
    @Synchronized
    fun getSurveyPointsStorage(): SeenEventsStore {
        if (_surveyPointsStorage == null) {
            // getPreferences returns null once the context is gone, and that null is passed to the
            // storage as is; the queue storage below is built the same way.
            _surveyPointsStorage = TalsanoLocalStorage(getPreferences(), getSerializer(), getClock())
        }
        return _surveyPointsStorage as SeenEventsStore
    }

    private var _surveyRecords: TalsanoQueueStorage? = null
    @Synchronized
    fun getSurveyRecords(): SurveyRecordStore {
        if (_surveyRecords == null) {
            _surveyRecords = TalsanoQueueStorage(getPreferences(), getSerializer(), getClock())
        }
        return _surveyRecords as SurveyRecordStore
    }

    private var _surveyService: SurveyProviders? = null
    @Synchronized
    fun getSurveyService(): SurveyProviders {
        if (_surveyService == null) {
            // Cached getters return the same object each time, so one StateStore fills all four
            // id-generator slots and one survey storage fills all three storage slots; the network
            // monitor and stats collector may be null.
            _surveyService = SurveyProviders(
                getIdGenerator(),
                getIdGenerator(),
                getSurveyStorage(),
                getSurveyStorage(),
                getSurveyStorage(),
                getAnswersRepository(),
                getNetworkMonitor(),
                getStatsCollector(),
                getIdGenerator(),
                getIdGenerator(),
                getViewStore(),
                getThreadPool(),
                getClock()
            )
        }
        return _surveyService as SurveyProviders
    }

    private var _userIdStore: KycFlow? = null
    @Synchronized
    fun getUserIdStore(): KycFlow {
        if (_userIdStore == null) {
            // Wraps the shared survey storage rather than a store of its own.
            _userIdStore = KycFlow(getSurveyStorage())
        }
        return _userIdStore as KycFlow
    }

    private var _threadPool: DefaultThreadPool? = null
    @Synchronized
    fun getThreadPool(): ThreadPool {
        if (_threadPool == null) {
            // This one pool is shared by the survey service and both repositories.
            _threadPool = DefaultThreadPool(18)
        }
        return _threadPool as ThreadPool
    }

    /**
     * The answer, seen, pending and view stores are four separate LockObject instances, going to
     * the display engine, events manager, survey storage and survey service respectively.
     */
    private var _answerStore: LockObject? = null
    @Synchronized
    fun getAnswerStore(): LockObject {
        if (_answerStore == null) {
            _answerStore = LockObject()
        }
        return _answerStore as LockObject
    }

    private var _apiClient: WorkspaceKeyProvider? = null
    @Synchronized
    fun getApiClient(): ApiClient {
        if (_apiClient == null) {
            // This API client is shared by the survey API and the suggestions request factory.
            _apiClient = WorkspaceKeyProvider(getAppInfo(), getCacheRepository())
        }
        return _apiClient as ApiClient
    }

    private var _seenStore: LockObject? = null
    @Synchronized
    fun getSeenStore(): LockObject {
        if (_seenStore == null) {
            _seenStore = LockObject()
        }
        return _seenStore as LockObject
    }

    private var _pendingStore: LockObject? = null
    @Synchronized
    fun getPendingStore(): LockObject {
        if (_pendingStore == null) {
            _pendingStore = LockObject()
        }
        return _pendingStore as LockObject
    }

    private var _cacheRepository: WorkspaceState? = null
    @Synchronized
    fun getCacheRepository(): WorkspaceState {
        if (_cacheRepository == null) {
            // Receives the weak reference itself rather than the context, so it never holds the
            // context strongly.
            _cacheRepository = WorkspaceState(contextRef, getClock())
        }
        return _cacheRepository as WorkspaceState
    }

    private var _eventsManager: EventDelayTargetingImpl? = null
    @Synchronized
    fun getEventsManager(): EventDelayTargetingImpl {
        if (_eventsManager == null) {
            // The events manager gets the seen store, not the answer or pending store.
            _eventsManager = EventDelayTargetingImpl(getSurveyStorage(), getMainThreadPoster(), getClock(), getSeenStore())
        }
        return _eventsManager as EventDelayTargetingImpl
    }

    private var _surveyManager: SurveyDisplayEngine? = null
    @Synchronized
    fun getSurveyManager(): SurveyDisplayEngine {
        if (_surveyManager == null) {
            // The tagged delegate also gets the weak context reference. Building the engine builds
            // the events manager, poster, theme holder and their dependencies if not yet done.
            _surveyManager = SurveyDisplayEngine(
                TaggedDelegate(contextRef, 16), 
                getEventsManager(), 
                getMainThreadPoster(), 
                getThemeHolder(), 
                getUserIdStore(), 
                getAnswerStore(), 
                getImageLoader(), 
                getTimeProvider(), 
                getClock()
            )
        }
        return _surveyManager as SurveyDisplayEngine
    }

    private var _mainThreadPoster: MainThreadPoster? = null
    @Synchronized
    fun getMainThreadPoster(): MainThreadPoster {
        if (_mainThreadPoster == null) {
            // The handler is bound to the main looper whichever thread makes the first call.
            _mainThreadPoster = MainThreadPoster(Handler(Looper.getMainLooper()), getSurveyStorage(), getAnswerSender())
        }
        return _mainThreadPoster as MainThreadPoster
    }

    private var _surveyStorage: ScreenDelayTrigger? = null
    @Synchronized
    fun getSurveyStorage(): ScreenDelayTrigger {
        if (_surveyStorage == null) {
            // Combines the two preference-backed storages with the shared id generator and pending
            // store; six other getters take this object as a dependency.
            _surveyStorage = ScreenDelayTrigger(getSurveyPointsStorage(), getSurveyRecords(), getIdGenerator(), getPendingStore())
        }
        return _surveyStorage as ScreenDelayTrigger
    }

    private var _sessionManager: SessionManager? = null
    @Synchronized
    fun getSessionManager(): SessionManager {
        // The network status argument is null if the context was collected before the first call.
        if (_sessionManager == null) {
            // Uses the shared storage, creating it if needed
            _sessionManager = SessionManager(getSurveyStorage(), getTalsanoApi(), getNetworkStatus(), getClock())
        }
        return _sessionManager as SessionManager
    }

    private var _answerSender: CrashSessionStore? = null
    @Synchronized
    fun getAnswerSender(): CrashSessionStore {
        if (_answerSender == null) {
            // The first call also builds the survey API, storage and survey service if they do not
            // exist yet.
            _answerSender = CrashSessionStore(getTalsanoApi(), getSurveyStorage(), getNetworkMonitor(), getSurveyService(), getClock())
        }
        return _answerSender as CrashSessionStore
    }

    private var _themeHolder: MultiRoleHandler? = null
    @Synchronized
    fun getThemeHolder(): ThemeHolder {
        if (_themeHolder == null) {
            // Built as a MultiRoleHandler but handed out as a ThemeHolder; the display engine
            // receives this same object.
            _themeHolder = MultiRoleHandler(9, null)
        }
        return _themeHolder as ThemeHolder
    }

    private var _answersRepository: DelayedEventProviderImpl? = null
    @Synchronized
    fun getAnswersRepository(): DelayedEventProvider {
        if (_answersRepository == null) {
            // Gets Dispatchers.Main, as the survey repository does, while the suggestions
            // repository gets Dispatchers.IO.
            _answersRepository = DelayedEventProviderImpl(getThreadPool(), getClock(), Dispatchers.Main)
        }
        return _answersRepository as DelayedEventProvider
    }

    private var _appInfo: AppInfo? = null
    @Synchronized
    fun getAppInfo(): AppInfo {
        if (_appInfo == null) {
            // The context may already be null here; it is passed on unchecked, and the AppInfo
            // built with it stays cached.
            _appInfo = AppInfo(contextRef.get(), getClock())
        }
        return _appInfo as AppInfo
    }

    private var _httpClient: TalsanoHttpClient? = null
    @Synchronized
    fun getHttpClient(): TalsanoHttpClient {
        if (_httpClient == null) {
            _httpClient = TalsanoHttpClient(getTlsSocketFactory())
        }
        return _httpClient as TalsanoHttpClient
    }

    private var _imageLoader: TalsanoImageLoaderImpl? = null
    @Synchronized
    fun getImageLoader(): TalsanoImageLoader {
        if (_imageLoader == null) {
            // As with AppInfo, a null context is passed on and the loader built with it is kept.
            _imageLoader = TalsanoImageLoaderImpl(contextRef.get())
        }
        return _imageLoader as TalsanoImageLoader
    }

    private var _networkMonitor: LocaleTracker? = null
    @Synchronized
    fun getNetworkMonitor(): LocaleTracker? {
        if (_networkMonitor == null) {
            // The cast requires an Application: any other non-null context throws
            // ClassCastException. A collected context leaves the field null, so the next call
            // tries again.
            val application = contextRef.get() as Application?
            if (application != null) {
                _networkMonitor = LocaleTracker(application)
            }
        }
        return _networkMonitor
    }

    private var _clock: AppLogger? = null
    @Synchronized
    fun getClock(): Logger {
        if (_clock == null) {
            _clock = AppLogger(this.debug)
        }
        return _clock as Logger
    }

    private var _moshi: Moshi? = null
    @Synchronized
    fun getMoshi(): Moshi {
        if (_moshi == null) {
            // One Moshi instance backs both the main serializer and the suggestions serializer.
            _moshi = MoshiProvider.provideMoshi()
        }
        return _moshi as Moshi
    }

    private var _networkStatus: ValueSource? = null
    @Synchronized
    fun getNetworkStatus(): ValueSource? {
        if (_networkStatus == null) {
            // Once a source is chosen it stays cached; while the context is null nothing is cached
            // and each call returns null.
            val context = contextRef.get()
            if (context != null) {
                // Newer implementation from API 24, falling back to the legacy one if it cannot be created
                val valueSource: ValueSource = if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        ValueSourceApi24(context)
                    } catch (e: Exception) {
                        // Any Exception from the newer constructor selects the legacy source, not
                        // only a missing platform API.
                        ValueSourceLegacy(context)
                    }
                } else {
                    ValueSourceLegacy(context)
                }
                _networkStatus = valueSource
            }
        }
        return _networkStatus
    }

    private var _viewStore: LockObject? = null
    @Synchronized
    fun getViewStore(): LockObject {
        if (_viewStore == null) {
            _viewStore = LockObject()
        }
        return _viewStore as LockObject
    }

    private var _tlsSocketFactory: ModernTlsSocketFactory? = null
    @Synchronized
    fun getTlsSocketFactory(): SSLSocketFactory {
        if (_tlsSocketFactory == null) {
            _tlsSocketFactory = ModernTlsSocketFactory(getClock())
        }
        return _tlsSocketFactory as SSLSocketFactory
    }

    private var _surveyRepository: SurveyRepository? = null
    @Synchronized
    fun getSurveyRepository(): SurveyRepository {
        if (_surveyRepository == null) {
            // Shares the thread pool and logger with the answers repository but is a separate
            // object.
            _surveyRepository = SurveyRepository(getThreadPool(), getClock(), Dispatchers.Main)
        }
        return _surveyRepository as SurveyRepository
    }

    private var _statsCollector: SessionHolder? = null
    @Synchronized
    fun getStatsCollector(): StatsCollector? {
        if (_statsCollector == null) {
            val context = contextRef.get()
            if (context != null) {
                // Returns null and retries on the next call while the context is unavailable.
                _statsCollector = SessionHolder(context, getClock())
            }
        }
        return _statsCollector
    }

    private var _serializer: MoshiTalsanoSerializer? = null
    @Synchronized
    fun getSerializer(): TalsanoSerializer {
        if (_serializer == null) {
            // The survey API and both local storages serialize through this one instance.
            _serializer = MoshiTalsanoSerializer(getMoshi())
        }
        return _serializer as TalsanoSerializer
    }

    private var _idGenerator: StateStore? = null
    @Synchronized
    fun getIdGenerator(): StateStore {
        if (_idGenerator == null) {
            // A single StateStore serves every id-generator slot in the graph.
            _idGenerator = StateStore()
        }
        return _idGenerator as StateStore
    }

    private var _preferences: SharedPreferences? = null
    @Synchronized
    fun getPreferences(): SharedPreferences? {
        if (_preferences == null) {
            // The same Application cast rule as in getNetworkMonitor applies: a non-Application
            // context throws.
            val application: Context? = contextRef.get() as Application?
            if (application != null) {
                // Mode 0 is Context.MODE_PRIVATE. Both local storages share this one "Talsano"
                // file.
                _preferences = application.getSharedPreferences("Talsano", 0)
            }
        }
        return _preferences
    }

    private var _suggestionsApi: TalsanoSuggestionsApi? = null
    @Synchronized
    fun getSuggestionsApi(): SuggestionsApi {
        if (_suggestionsApi == null) {
            // Reuses the HTTP client built for the survey API.
            _suggestionsApi = TalsanoSuggestionsApi(getHttpClient(), getSuggestionsRequestFactory())
        }
        return _suggestionsApi as SuggestionsApi
    }

    private var _suggestionsRepository: EventSuggestionManager? = null
    @Synchronized
    fun getSuggestionsRepository(): SuggestionsRepository {
        if (_suggestionsRepository == null) {
            val api = getSuggestionsApi()
            // Building the repository builds the whole suggestions chain: API, request factory,
            // serializer and shared API client.
            _suggestionsRepository = EventSuggestionManager(api, getClock(), Dispatchers.IO)
        }
        return _suggestionsRepository as SuggestionsRepository
    }

    private var _suggestionsRequestFactory: TalsanoSuggestionsRequestFactory? = null
    @Synchronized
    fun getSuggestionsRequestFactory(): SuggestionsRequestFactory {
        if (_suggestionsRequestFactory == null) {
            // The request factory gets the same API client as the survey API.
            _suggestionsRequestFactory = TalsanoSuggestionsRequestFactory(getApiClient(), getSuggestionsSerializer())
        }
        return _suggestionsRequestFactory as SuggestionsRequestFactory
    }

    private var _suggestionsSerializer: TalsanoSuggestionsSerializer? = null
    @Synchronized
    fun getSuggestionsSerializer(): SuggestionsSerializer {
        if (_suggestionsSerializer == null) {
            // Uses the shared Moshi instance, so both serializers get the same configuration.
            _suggestionsSerializer = TalsanoSuggestionsSerializer(getMoshi())
        }
        return _suggestionsSerializer as SuggestionsSerializer
    }
}
