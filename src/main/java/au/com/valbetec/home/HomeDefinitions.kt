package au.com.valbetec.home

import org.koin.core.module.Module
import org.koin.dsl.module
import repository.UserBankingRepository
import session.UserSession

/** The home screens' registrations (ServiceDefinitions' branches for them are not in the build yet). */
object HomeDefinitions {
    @JvmField
    val module: Module = module {
        single { UserBankingRepository(get()) }
        factory { UserSession(get()) }
    }
}
