/*
 * Builds the repositories module from three included definition modules and three singletons. Each
 * singleton is created once, on its first lookup.
 */
package au.com.valbetec

import org.koin.core.module.Module
import org.koin.dsl.module

/** The repositories module MyApplication starts Koin with. */
object RepositoryModule {
    @JvmField
    val module: Module = module {
        includes(app.evreto.SoftLinkingDefinitions.module)
        includes(bank.linking.BankLinkingDefinitions.module)
        includes(au.com.valbetec.home.HomeDefinitions.module)
        single { app.insights.CategoriesRepo() }
        single { app.data.KycStore() }
        // NetworkMonitor's one dependency is resolved by type through get().
        single { au.com.valbetec.home.others.mibeno.NetworkMonitor(get()) }
    }
}
