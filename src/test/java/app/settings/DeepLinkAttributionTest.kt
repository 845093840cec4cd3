/*
 * Hands deep-link results to the DeepLinkHandler from global Koin and checks what reaches the
 * mParticle current user.
 */
package app.settings

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.mparticle.MParticle
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkAttributionTest {

    @Test
    fun aLinksClickIdsAndMpidGoToTheMParticleUserNotLoggedIn() {
        val identity = MParticle.getInstance().Identity()
        // Logging out first means the attributes land on a user who is not logged in.
        identity.logout()
        val link = JSONObject(mapOf("deep_link_value" to "budget", "fbclid" to "fb-1", "gclid" to "", "mpid" to "mp-9"))

        GlobalContext.get().get<DeepLinkHandler>().onDeepLinking(DeepLinkResult(DeepLink.values(link), null))

        val user = identity.currentUser
        // Only the Facebook click id is stored; the empty gclid adds no attribute.
        assertEquals(mapOf<String, Any>("Facebook.ClickId" to "fb-1"), user.userAttributes)
        // The link's mpid becomes the user's Other identity.
        assertEquals("mp-9", user.userIdentities[MParticle.IdentityType.Other])
    }

    @Test
    fun aLookupThatFoundNoLinkIsLeftAlone() {
        // With no link, the test passes as long as handling returns without throwing.
        GlobalContext.get().get<DeepLinkHandler>().onDeepLinking(DeepLinkResult(null, null))
    }
}
