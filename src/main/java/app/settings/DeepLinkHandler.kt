package app.settings

import app.auth.session.UserPreferences
import app.bank.linking.LazyState
import app.bank.linking.TrackingSink
import app.callback.ConfigStore
import au.com.valbetec.arch.deeplink.DeepLinkDestination
import au.com.valbetec.utils.AppsFlayerDeepLinkData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest

/**
 * Service for managing deep link data from AppsFlyer.
 * Handles storing and caching deep link information for use throughout the app.
 */
class DeepLinkHandler(
    appConfigRepo: ConfigStore,
    val userPreferences: UserPreferences,
    // The mParticle tracker (app.analytics.tracking.MParticleTracker, ServiceDefinitions 20).
    val analytics: TrackingSink,
    val firebaseAnalytics: FirebaseAnalytics,
    val appsFlayerSoftLinkCacheManager: AppsFlayerSoftLinkCacheManager,
) : LazyState {
    /**
     * AppsFlyerListener sets this from af_sub1 without taking the lock used by storeDeepLink.
     */
    var pendingDeepLink: String? = null
    var destination: DeepLinkDestination? = null

    /**
     * Stores the deep link ID in UserPreferences and the soft link cache.
     * If the ID is among the failed IDs, the deep link ID is cleared instead.
     *
     * @param id The deep link ID to store
     */
    fun storeDeepLink(id: String) {
        // The lock on this handler makes the failed-ID check and both writes one step with respect
        // to other storeDeepLink calls.
        synchronized(this) {
            val failedIds = userPreferences.traFailedIds
            // A null failed-ID set counts as no match. A failed ID clears deepLinkId to "" and
            // caches data with a null ID in place of the given one.
            if (failedIds?.contains(id) == true) {
                this.userPreferences.deepLinkId = ""
                val deepLinkData = AppsFlayerDeepLinkData(null)
                appsFlayerSoftLinkCacheManager.deepLinkInfo = deepLinkData
            } else {
                this.userPreferences.deepLinkId = id
                val deepLinkData = AppsFlayerDeepLinkData(id)
                appsFlayerSoftLinkCacheManager.deepLinkInfo = deepLinkData
            }
        }
    }

    /** Startup (StartupChecker) subscribes this handler to the deep links AppsFlyer resolves. */
    override fun subscribeForDeepLink() {
        AppsFlyerLib.getInstance().subscribeForDeepLink(::onDeepLinking)
    }

    /**
     * The deep-link branch of the R8-merged app.handlers.DispatchHandler (its target this handler),
     * held here: the link's value picks the destination home routes by (DeepLinkRoutingCoroutine);
     * an unknown or missing value leaves none. A partner registration stores its id. Then the branch's
     * mParticle attribution: the click ids, and the mpid of a current user not logged in.
     */
    fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        val deepLink = deepLinkResult.getDeepLink() ?: return
        destination = DeepLinkDestination.entries.find { it.identifier == (deepLink.getDeepLinkValue() ?: "") }
        if (destination == DeepLinkDestination.PARTNER_REGISTRATION) {
            deepLink.getStringValue("id")?.let(::storeDeepLink)
        }
        // Click ids become user attributes only when non-empty and when an mParticle instance and
        // current user exist; otherwise they are dropped.
        val facebookClickId = deepLink.getStringValue("fbclid")
        if (!facebookClickId.isNullOrEmpty()) {
            MParticle.getInstance()?.Identity()?.currentUser?.setUserAttribute("Facebook.ClickId", facebookClickId)
        }
        val googleClickId = deepLink.getStringValue("gclid")
        if (!googleClickId.isNullOrEmpty()) {
            MParticle.getInstance()?.Identity()?.currentUser?.setUserAttribute("gclid", googleClickId)
        }
        val mpId = deepLink.getStringValue("mpid")
        if (mpId.isNullOrEmpty()) return
        val currentUser = MParticle.getInstance()?.Identity()?.currentUser
        // Identify runs only for an existing current user who is not logged in.
        if (currentUser != null && !currentUser.isLoggedIn()) {
            val request = IdentityApiRequest.withUser(currentUser).userIdentity(MParticle.IdentityType.Other, mpId).build()
            MParticle.getInstance()?.Identity()?.identify(request)
        }
    }
}
