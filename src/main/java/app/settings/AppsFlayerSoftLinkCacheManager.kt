package app.settings

import au.com.valbetec.utils.AppsFlayerDeepLinkData

/**
 * The AppsFlyer deep link last received, kept for the process until partner soft-linking takes its
 * id (SoftLinkingRepository). One instance is shared through Koin.
 */
class AppsFlayerSoftLinkCacheManager {
    var deepLinkInfo: AppsFlayerDeepLinkData? = null
}
