package au.com.valbetec

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The first of the modules MyApplication starts Koin with (lambdas/DispatchLambda's start branch
 * lists them in this order).
 */
object ApplicationModule {
    @JvmField
    val module: Module = module {
    }
}
