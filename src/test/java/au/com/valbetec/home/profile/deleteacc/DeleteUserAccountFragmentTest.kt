package au.com.valbetec.home.profile.deleteacc

import au.com.valbetec.R
import au.com.valbetec.home.HomeContainerFragment
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.profile.UserProfileFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.View
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Installment
import stubs.server.Loan
import stubs.server.UserRecord
import testing.shownAlert
import testing.assertStacks
import testing.text
import java.time.LocalDate
import app.module.userServiceDefinition
import au.com.valbetec.network.contracts.UserService
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import retrofit2.Response
import java.io.IOException

/** Account deletion (DELETE /v1/Users): the profile's delete row, then its screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeleteUserAccountFragmentTest : HomeOnStandIn() {

    /** The profile tab's delete row tapped: the deletion screen. */
    private fun openDeletion(setUp: UserRecord.() -> Unit = {}): DeleteUserAccountFragment {
        val profile = openTab(R.id.navigation_user, setUp) as UserProfileFragment
        profile.row(profile.getString(R.string.label_delete_my_account)).performClick()
        // Navigation completes on later looper turns, so the cast below would fail without this
        // wait.
        idleUntil { homeHost().childFragmentManager.primaryNavigationFragment is DeleteUserAccountFragment }
        return homeHost().childFragmentManager.primaryNavigationFragment as DeleteUserAccountFragment
    }

    @Test
    fun deletingTheAccountLogsOut() {
        val screen = openDeletion()
        // Taken before the click, so the check after logout reads this same record.
        val record = user!!
        screen.binding.secondaryButton.performClick()
        // Logout shows as no current Firebase user, and only after that is the deleted flag
        // checked.
        idleUntil { FirebaseAuth.getInstance().currentUser == null }
        assertTrue(record.deleted)
    }

    @Test
    fun cancelGoesBackHomeWithTheAccountKept() {
        val screen = openDeletion()
        // its title in the toolbar; the text and the two buttons stand one under another below it
        assertEquals("Delete my account", screen.text(R.id.toolbar_title))
        // its picture first (it had no art: 0x0)
        assertTrue(screen.requireView().requireViewById<View>(R.id.image_blue_heart).height > 0)
        // Ids are listed top to bottom, in the order they must stack on screen.
        screen.requireView().assertStacks(R.id.toolbar, R.id.image_blue_heart, R.id.tv_delete_account_body_title, R.id.button_cancel_delete_account, R.id.button_delete_account)
        screen.binding.primaryButton.performClick()
        idleUntil { homeHost().childFragmentManager.primaryNavigationFragment is HomeContainerFragment }
        assertFalse(user!!.deleted)
        assertNotNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aDeletionTheNetworkFailsShowsTheErrorAndKeepsTheAccount() {
        val offline = module { single<UserService> { params ->
            val real = userServiceDefinition(this, params)
            // Delegation sends every other UserService call to the real definition, and only
            // deleteAccount fails.
            object : UserService by real {
                override suspend fun deleteAccount(): Response<Unit> = throw IOException("no network")
            }
        } }
        // Loaded before the screen opens, so the screen resolves its UserService to this failing
        // definition.
        loadKoinModules(offline)
        try {
            val screen = openDeletion()
            screen.binding.secondaryButton.performClick()
            assertNotNull(shownAlert(screen))
            assertFalse(user!!.deleted)
            assertNotNull(FirebaseAuth.getInstance().currentUser)
        } finally {
            // Runs even when an assertion fails, so later tests get the normal UserService again.
            unloadKoinModules(offline)
        }
    }

    @Test
    fun anAccountWithAnAdvanceToRepayIsKept() {
        val screen = openDeletion { loans += Loan(1, LocalDate.now(), 100, 5.0, listOf(Installment(LocalDate.now().plusDays(7), 100.0, 5.0)), null) }
        screen.binding.secondaryButton.performClick()
        // The alert is read as a pair whose first value is the title.
        assertEquals("We couldn't delete your account", shownAlert(screen)?.first)
        assertFalse(user!!.deleted)
        assertNotNull(FirebaseAuth.getInstance().currentUser)
    }
}
