package app.evreto

import app.settings.AppsFlayerSoftLinkCacheManager
import au.com.valbetec.ServiceDefinitions
import au.com.valbetec.typed
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Partner soft-linking's registrations (ServiceDefinitions 22 and 23): the
 * deep-link cache and the repository Home runs on every resume.
 */
object SoftLinkingDefinitions {
    @JvmField
    val module: Module = module {
        single<AppsFlayerSoftLinkCacheManager>(definition = ServiceDefinitions.authProvider.typed())
        single<VerificationRepository>(definition = ServiceDefinitions.pushClientProvider.typed())
    }
}
