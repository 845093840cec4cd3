package au.com.valbetec.home

import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.qualifier.named
import kotlinx.coroutines.flow.MutableSharedFlow
import repository.UserBankingRepository
import session.UserSession

/** The home screens' registrations (ServiceDefinitions' branches for them are not in the build yet). */
object HomeDefinitions {
    @JvmField
    val module: Module = module {
        single { UserBankingRepository(get()) }
        factory { UserSession(get()) }
        // the bank sync's trigger: the consent blocker's ticks refresh the bank's state
        single(named("bank_sync")) { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
        // HomeViewModel's state holders
        single { AnalyticsTracker(get()) }
        single { InsightSpendingState(get(), get()) }
        single { CdrConsentState(get()) }
        single(named("bank_sync")) { BankSyncState(get()) }
    }
}
