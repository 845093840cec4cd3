package app.profile

import androidx.fragment.app.FragmentActivity
import au.com.valbetec.home.profile.ProfileContainerViewModel.State
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import au.com.valbetec.commonviews.forms.EmailAlreadyExistsException
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** Change e-mail: the profile view model's change, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileEmailChangeTest : FormsOnStandIn() {

    private fun ProfileContainerViewModel.change(to: String, activity: FragmentActivity): Boolean {
        setState { copy(email = email.copy(value = to)) }
        return onEmailChanged(activity).result()
    }

    @Test
    fun aMalformedAddressIsRefusedThenANewOneIsSetAndVerificationSent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = ProfileContainerViewModel(State())
        vm.userPreferences.setEmail("kim@example.test")

        assertFalse(vm.change("kim.example.test", activity))
        assertTrue((vm.state.error.error?.value as HttpException).code() == 400)
        assertNull(vm.state.timer.result)

        assertTrue(vm.change("kim.new@example.test", activity))
        val user = server.userByEmail("kim.new@example.test")!!
        assertFalse(user.emailVerified)
        assertNotNull(server.lastCodeSentTo("kim.new@example.test"))
        assertTrue(vm.state.timer.result!! > 0)
    }

    @Test
    fun anAddressAnotherUserHoldsIsRefused() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = ProfileContainerViewModel(State())
        // Sam's account, known to the backend under his address.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("sam@example.test", "Secret123!")
        vm.userPreferences.setEmail("sam@example.test")
        assertTrue(vm.change("sam@example.test", activity))

        FirebaseAuth.getInstance().signInWithEmailAndPassword("kim@example.test", "Secret123!")
        vm.userPreferences.setEmail("kim@example.test")
        assertFalse(vm.change("sam@example.test", activity))
        assertEquals(EmailAlreadyExistsException, vm.state.error.error?.value)
        assertEquals("sam@example.test", server.userByEmail("sam@example.test")!!.email)
    }
}
