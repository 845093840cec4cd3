package au.com.valbetec

import org.koin.core.module.Module
import org.koin.dsl.module

/** The view models module MyApplication starts Koin with. */
object ViewModelModule {
    @JvmField
    val module: Module = module {
    }
}
