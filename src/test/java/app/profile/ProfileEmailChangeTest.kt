/*
 * Checks, through ProfileContainerViewModel, that changing the e-mail to an address another
 * account already holds is refused. Accounts are made with FirebaseAuth, and the view model's
 * preferences are set to the current address before each change. The refusal is then checked in
 * the view model's error state and on the server.
 */
package app.profile

import androidx.fragment.app.FragmentActivity
import au.com.valbetec.home.profile.ProfileContainerViewModel.State
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import au.com.valbetec.commonviews.forms.EmailAlreadyExistsException
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Change e-mail: an address another user holds is refused (the change itself: UserProfileFragmentTest), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileEmailChangeTest : FormsOnStandIn() {

    /**
     * Puts the new address into the form state, then runs the change; result() gives true when the
     * change went through.
     */
    private fun ProfileContainerViewModel.change(to: String, activity: FragmentActivity): Boolean {
        setState { copy(email = email.copy(value = to)) }
        return onEmailChanged(activity).result()
    }

    @Test
    fun anAddressAnotherUserHoldsIsRefused() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = ProfileContainerViewModel(State())
        // Sam's account, known to the backend under his address.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("sam@example.test", "Secret123!")
        vm.userPreferences.setEmail("sam@example.test")
        // Changing to the address the account already has goes through.
        assertTrue(vm.change("sam@example.test", activity))

        FirebaseAuth.getInstance().signInWithEmailAndPassword("kim@example.test", "Secret123!")
        vm.userPreferences.setEmail("kim@example.test")
        // Signed in as a second account, the change to the first account's address is refused.
        assertFalse(vm.change("sam@example.test", activity))
        assertEquals(EmailAlreadyExistsException, vm.state.error.error?.value)
        // On the server, the address still belongs to the first account.
        assertEquals("sam@example.test", server.userByEmail("sam@example.test")!!.email)
    }
}
