/*
 * Redeems a pending soft-link referral code. A deep-link id cached by the AppsFlyer cache manager
 * is promoted into user preferences. The code is then skipped if it is empty or has failed before.
 * Otherwise it is sent through the service, and the result is recorded in the failed or the linked
 * list.
 */
package app.evreto

import app.auth.session.UserPreferences
import app.settings.AppsFlayerSoftLinkCacheManager
import au.com.valbetec.data.evreto.SoftLinkingResult
import au.com.valbetec.network.errors.UserException
import au.com.valbetec.network.services.EvreToService
import au.com.valbetec.utils.AppsFlayerDeepLinkData
import network.responses.executeCatching
import com.mparticle.MParticle

internal class SoftLinkingRepository(
    val service: EvreToService,
    private val userPreferences: UserPreferences,
    private val appsFlayerSoftLinkCacheManager: AppsFlayerSoftLinkCacheManager,
) : VerificationRepository {

    override suspend fun softLink(): SoftLinkingErrorHolder {
        // A cached id only fills an empty pending slot, and the cache is then cleared so that the
        // same id is not promoted twice; if a code is already pending, the cache is left as it is.
        appsFlayerSoftLinkCacheManager.deepLinkInfo?.deepLinkId?.let { deepLinkId ->
            if (userPreferences.pendingSoftLinkCode == null) {
                userPreferences.pendingSoftLinkCode = deepLinkId
                appsFlayerSoftLinkCacheManager.deepLinkInfo = AppsFlayerDeepLinkData(null)
            }
        }
        val referralCode = userPreferences.pendingSoftLinkCode
            ?: return SoftLinkingOutcomes.Success
        if (referralCode.isEmpty()) {
            return SoftLinkingOutcomes.Success
        }
        // A code that failed before returns Duplicate without another request: if code X fails
        // once, every later call with X still pending stops here.
        if (userPreferences.failedSoftLinkCodes.orEmpty().contains(referralCode)) {
            return SoftLinkingOutcomes.Duplicate
        }

        val result = executeCatching(SoftLinkingInvoker(owner = this, link = referralCode))
        val exception = result.exceptionOrNull()

        if (exception != null) {
            // Any failure records the code as failed before the error is chosen, and the pending
            // code stays set.
            userPreferences.failedSoftLinkCodes = userPreferences.failedSoftLinkCodes.orEmpty().plus(referralCode)

            if (exception is UserException.ServerError) {
                return SoftLinkingResult.Error(
                    code = exception.error.code,
                    title = exception.error.briefMessage,
                    message = exception.error.detailMessage,
                )
            }
            return SoftLinkingResult.Error(
                code = null,
                title = "Something went wrong",
                message = "Unable to complete this action at this time. " +
                        "Please contact us at support@lender.example",
            )
        }

        userPreferences.linkedSoftLinkCodes = userPreferences.linkedSoftLinkCodes.orEmpty().plus(referralCode)
        // Cleared only on success, which lets a later call promote a new deep-link id.
        userPreferences.pendingSoftLinkCode = null

        MParticle.getInstance()?.Identity()?.currentUser?.setUserAttribute("affiliate", "Example Partner")

        return SoftLinkingOutcomes.Success
    }
}
