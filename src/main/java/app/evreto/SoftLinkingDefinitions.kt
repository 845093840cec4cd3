package app.evreto

import app.settings.AppsFlayerSoftLinkCacheManager
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Partner soft-linking's registrations (ServiceDefinitions 22 and 23, not in the build yet): the
 * deep-link cache and the repository Home runs on every resume.
 */
object SoftLinkingDefinitions {
    @JvmField
    val module: Module = module {
        single { AppsFlayerSoftLinkCacheManager() }
        single<VerificationRepository> { SoftLinkingRepository(get(), get(), get()) }
    }
}
