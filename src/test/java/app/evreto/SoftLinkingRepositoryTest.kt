package app.evreto

import app.auth.session.UserPreferences
import app.settings.AppsFlayerSoftLinkCacheManager
import au.com.valbetec.data.evreto.SoftLinkingResult
import au.com.valbetec.utils.AppsFlayerDeepLinkData
import com.google.firebase.auth.FirebaseAuth
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.LoggedOutOnStandIn

/** Partner soft-linking: the Koin-resolved repository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SoftLinkingRepositoryTest : LoggedOutOnStandIn() {

    /**
     * This is a getter, so each use reads the Koin context current at that moment rather than one
     * captured when the test instance was built.
     */
    private val koin get() = GlobalContext.get()

    /** Runs [block] off the main thread while the main looper runs (the sign-in stand-in answers there). */
    private fun <T> await(block: suspend () -> T): T {
        // The block runs on IO because the answers it waits for arrive only when this thread turns
        // the main looper; looping with idle and a 10 ms sleep lets both sides make progress.
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        // After 20 seconds the loop stops and getCompleted throws on an unfinished job, so the
        // test fails instead of hanging.
        val until = System.currentTimeMillis() + 20_000
        while (!result.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.getCompleted()
    }

    /**
     * Creating the account leaves it as the current user for the calls that follow.
     */
    private fun signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("kim@example.test", "Secret123!")
    }

    @Test
    fun aDeepLinkCodeIsLinkedWithThePartner() {
        signIn()
        // The cached deep-link data is where softLink finds the code to link.
        koin.get<AppsFlayerSoftLinkCacheManager>().deepLinkInfo = AppsFlayerDeepLinkData("partner-77")

        val result = await { koin.get<VerificationRepository>().softLink() }

        assertSame(SoftLinkingOutcomes.Success, result)
        // The server's record of the user now holds the code among its partner links.
        assertTrue("partner-77" in server.userByEmail("kim@example.test")!!.partnerLinks)
        val prefs = koin.get<UserPreferences>()
        // Once the code is linked, it is no longer pending and is the only linked code.
        assertNull(prefs.pendingSoftLinkCode)
        assertEquals(setOf("partner-77"), prefs.linkedSoftLinkCodes)
        // The cached object is kept, but its deepLinkId is cleared.
        assertNull(koin.get<AppsFlayerSoftLinkCacheManager>().deepLinkInfo!!.deepLinkId)
    }

    @Test
    fun aFailedCodeIsKeptAndNotSentAgain() {
        // nobody signed in: the server refuses the call
        koin.get<AppsFlayerSoftLinkCacheManager>().deepLinkInfo = AppsFlayerDeepLinkData("partner-78")
        // The same instance serves both calls below.
        val repository = koin.get<VerificationRepository>()

        assertTrue(await { repository.softLink() } is SoftLinkingResult.Error)
        val prefs = koin.get<UserPreferences>()
        // The refused code is recorded as failed and stays pending.
        assertEquals(setOf("partner-78"), prefs.failedSoftLinkCodes)
        assertEquals("partner-78", prefs.pendingSoftLinkCode)

        // A second attempt with a code already in the failed set comes back as Duplicate.
        assertSame(SoftLinkingOutcomes.Duplicate, await { repository.softLink() })
    }
}
