package au.com.valbetec

import org.koin.core.module.Module
import org.koin.dsl.module

/** The services module MyApplication starts Koin with. */
object ServiceModule {
    @JvmField
    val module: Module = module {
        includes(app.module.NetworkModule.module)
    }
}
