package bank.linking

import app.auth.session.UserRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Bank linking's registration of ServiceDefinitions2 (not in the build yet): the user repository
 * the flow's view model takes its connection token, consent address and banking details from.
 */
object BankLinkingDefinitions {
    @JvmField
    val module: Module = module {
        single { UserRepositoryImpl(get(), get(), get(), get()) }
    }
}
