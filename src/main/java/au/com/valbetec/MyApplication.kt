package au.com.valbetec

import app.bank.linking.TrackingApplication
import android.content.Context
import android.content.res.Resources
import lambdas.DispatchLambda
import org.koin.core.context.startKoin
import org.koin.dsl.KoinAppDeclaration
import org.koin.core.context.stopKoin
import app.bank.linking.LazyState
import app.push2.MoEngageManager
import app.settings.AppsFlyerListener
import app.settings.DeepLinkHandler
import com.appsflyer.AppsFlyerLib
import org.koin.core.context.GlobalContext

/**
 * The manifest's Application. Koin is started here through lambdas/DispatchLambda's start branch:
 * the Android logger, the Android context, then the application's modules.
 * Its parent, TrackingApplication, sets the static application and initialises Mavericks first.
 */
open class MyApplication : TrackingApplication() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The start-up kind of lambdas/DispatchLambda (any kind it does not list).
        @Suppress("UNCHECKED_CAST")
        startKoin(DispatchLambda(this, -1) as KoinAppDeclaration)
        // The engagement SDK starts with the app (its default instance takes its pushes and screen contexts).
        GlobalContext.get().get<MoEngageManager>().initialise()
        // AppsFlyer's attribution starts with the app; its conversion data goes to the deep-link handler.
        AppsFlyerLib.getInstance().apply {
            init(getString(R.string.appsflyer_dev_key), null, this@MyApplication)
            registerConversionListener(this@MyApplication, AppsFlyerListener(GlobalContext.get().get<LazyState>() as DeepLinkHandler))
            start(this@MyApplication)
        }
    }

    override fun onTerminate() {
        // Pairs the start above, so a new Application (as under Robolectric) can start Koin again.
        stopKoin()
        // The navigator is process-wide: the hosts of screens never destroyed end with the application.
        app.navigation.NavigationDispatcher.pendingNavigators.clear()
        super.onTerminate()
    }

    companion object {
        @JvmStatic
        lateinit var instance: MyApplication
            private set

        val appContext: Context get() = instance.applicationContext

        @JvmStatic
        val appResources: Resources get() = instance.resources

        /** Read for its side effect of requiring a started application; it is the application context. */
        @JvmStatic
        val DEFAULT_STATE: Context get() = instance.applicationContext
    }
}

/** The application's resources (MyApplication.appResources), as the messaging service imports them. */
val appResources: Resources get() = MyApplication.appResources
