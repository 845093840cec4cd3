package shared

import org.koin.core.module.Module
import org.koin.dsl.module

/** The shared module, the last of those MyApplication starts Koin with. */
object SharedModule {
    @JvmField
    val module: Module = module {
    }
}
