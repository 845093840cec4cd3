package lambdas

import au.com.valbetec.ApplicationModule
import au.com.valbetec.MyApplication
import au.com.valbetec.RepositoryModule
import au.com.valbetec.ServiceModule
import au.com.valbetec.ViewModelModule
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import shared.SharedModule

/**
 * A one-argument function whose behaviour is chosen by [kind]; [captured] is the value it closes over.
 */
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Any kind not matched below, including unlisted numbers, runs the final start-up branch.
     */
    override fun invoke(value: Any?): Any? =
        when (kind) {
            // The other kinds' roles need types the build does not hold: they are in DispatchLambdaRoles (left out).
            0, 1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> TODO("kind $kind is in DispatchLambdaRoles")
            else -> {
                // Koin start-up: logger, Android context and the application's modules (Koin's
                // androidLogger, androidContext and modules, which the branch held inlined).
                val app = value as KoinApplication
                // The logger is installed first so the INFO checks below use it.
                app.androidLogger()
                // The context is declared as the Application (and Context) before the modules load.
                app.androidContext(captured as MyApplication)
                // At INFO, loading is timed and the resulting definition count is logged.
                app.modules(
                    ApplicationModule.module, ServiceModule.module, RepositoryModule.module, ViewModelModule.module,
                    SharedModule.module,
                )
                Unit
            }
        }
}
