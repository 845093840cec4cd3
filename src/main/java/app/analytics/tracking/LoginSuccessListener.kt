/*
 * Runs after an mParticle login succeeds. It copies the install id and config flags onto the
 * current user, aliases the previous user into the current one, and finally performs any logout
 * that was marked pending while the login was in flight. The config values come from blocking
 * reads on the owner's ConfigStore.
 */
package app.analytics.tracking

import app.firebase.UserCompleteListener
import app.text.AndroidBriviZoBlockerChatKey
import app.text.AndroidPromotionsKey
import app.text.FeatureFlagKey
import au.com.valbetec.arch.TrackingElement
import com.google.crypto.tink.internal.t_2
import com.mparticle.MParticle
import com.mparticle.identity.AliasRequest
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.identity.IdentityApiResult
import com.mparticle.identity.TaskSuccessListener

/**
 * Handle login success
 */
class LoginSuccessListener(private val owner: MParticleTracker, private val info: TrackingElement.Identification, private val request: IdentityApiRequest) : TaskSuccessListener {

    override fun onSuccess(result: IdentityApiResult) {
        // When there is no current user, the attribute steps are skipped, but aliasing and the
        // pending logout below still run.
        MParticle.getInstance()?.Identity()?.currentUser?.let { currentUser ->
            currentUser.setUserAttribute("installId", info.installId)
            val allowPromotions = with(owner.appConfigRepository) {
                getBlocking(Boolean::class, AndroidPromotionsKey.INSTANCE)
            }
            currentUser.setUserAttribute("flag_Android_Promotions", allowPromotions)

            val featureFlagDictionary = with(owner.appConfigRepository) {
                // A failure reading any key discards the whole map, so the userConfiguration
                // attribute is then not set at all; keys with the same name keep the last value.
                try {
                    FeatureFlagKey.ALL_KEYS.map { key -> key.name to getBlocking(Any::class, key) }.toMap()
                } catch (e: Exception) {
                    t_2.d0(e)
                    emptyMap()
                }
            }

            if (featureFlagDictionary.isNotEmpty()) {
                currentUser.setUserAttribute("userConfiguration", featureFlagDictionary)
            }

            val isBrivizoChatAllowed = with(owner.appConfigRepository) {
                getBlocking(Boolean::class, AndroidBriviZoBlockerChatKey.INSTANCE)
            }

            currentUser.setUserAttribute("flag_Android_Brivizo_Blocker_Chat", isBrivizoChatAllowed)
            owner.firebaseAnalytics.a().addOnCompleteListener(UserCompleteListener(currentUser, 0))
        }

        if (!owner.userPreferences.hasAliasedUsers()) {
            MParticle.getInstance()?.run {
                Identity()?.users?.apply {
                    // Aliasing needs at least two users; index 1 is the source and index 0 the
                    // destination, over the source's first-to-last seen time.
                    if (size >= 2) {
                        val sourceUser = this[1]
                        val destinationUser = this[0]
                        val aliasRequest = sourceUser?.let { source ->
                            destinationUser?.let { destination ->
                                AliasRequest.Builder()
                                    .sourceMpid(source.id)
                                    .destinationMpid(destination.id)
                                    .startTime(source.firstSeenTime)
                                    .endTime(source.lastSeenTime)
                                    .build()
                            }
                        }

                        aliasRequest?.let {
                            MParticle.getInstance()?.Identity()?.aliasUsers(aliasRequest)
                        }
                    }
                }
            }
        }

        // Handled last so the attribute and alias calls above are issued before the user is logged
        // out.
        with(owner.appStatePreference) {
            if (isLogoutPending()) {
                clearLogoutPending()
                MParticle.getInstance()?.Identity()?.logout(request)
            }
        }
    }
}
