/*
 * Runs ProfileItemsBuilder for a user inside the profile view model's scope and checks the rows it
 * puts into state.settings. The promotions row depends on the flag_Android_Promotions remote
 * value, which each test sets. FirebaseRemoteConfig is reset before and after each test so that
 * one test's values do not reach another.
 */
package app.profile

import android.os.Looper
import au.com.valbetec.data.model.user.UserDetail
import au.com.valbetec.home.profile.ProfileContainerViewModel.State
import au.com.valbetec.utils.enums.ProfileItemType.*
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile menu's rows, built by the profile view model from the user's details and the remote configuration. */
@RunWith(RobolectricTestRunner::class)
class ProfileMenuRowsTest {

    @Before
    fun start() = FirebaseRemoteConfig.reset()

    @After
    fun stop() = FirebaseRemoteConfig.reset()

    private fun rowsFor(user: UserDetail): State {
        val viewModel = ProfileContainerViewModel(State())
        // The builder runs in the view model's scope, and the test thread drives it by idling the
        // main looper until the job completes.
        val job = viewModel.scope.async { ProfileItemsBuilder(viewModel)(user) }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // getCompleted rethrows any failure of the builder, so an error fails the test instead of
        // leaving stale state behind.
        job.getCompleted()
        return viewModel.state
    }

    @Test
    fun rowsListTheUserAndTheMenuAndPromotionsOnlyWhileTheFlagIsOn() {
        val user = UserDetail(mobile = "0412345678", email = "kim@example.test", emailVerified = false)
        FirebaseRemoteConfig.setRemoteValue("flag_Android_Promotions", "false")
        val plain = rowsFor(user).settings
        assertEquals(
            listOf(MOBILE, EMAIL, INVITE_MATES, HELP_AND_SUPPORT, CONTACT_US, PRIVACY_POLICY, TERMS_OF_USE,
                BANK_CONNECTIONS, DELETE_ACCOUNT, LOG_OUT),
            plain.map { it.profileItemType })
        // Row 1 is the e-mail row; it carries the address and the unverified flag from the user's
        // details.
        assertEquals("kim@example.test", plain[1].item)
        assertTrue(!plain[1].isEmailVerified)
        assertEquals("Log out", plain.last().title.toString())

        FirebaseRemoteConfig.setRemoteValue("flag_Android_Promotions", "true")
        val withPromotions = rowsFor(user).settings.map { it.profileItemType }
        // With the flag on, PROMOTIONS sits right after TERMS_OF_USE.
        assertEquals(PROMOTIONS, withPromotions[withPromotions.indexOf(TERMS_OF_USE) + 1])
    }
}
