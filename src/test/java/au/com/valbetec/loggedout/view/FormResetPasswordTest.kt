package au.com.valbetec.loggedout.view

import testing.assertInTurn
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import au.com.valbetec.R
import au.com.valbetec.loggedout.LoggedOutActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.LoggedOutOnStandIn

/** Reset password from the e-mail link: the link opens the form, whose new password shows the result. */
@RunWith(RobolectricTestRunner::class)
class FormResetPasswordTest : LoggedOutOnStandIn() {

    @Test
    fun theLinksFormSetsTheNewPassword() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("kim@example.test", "Secret123!")
        auth.signOut()
        val link = Uri.parse("https://dev-verify.sandbox.moneyapp.example/auth?mode=resetPassword&oobCode=" +
            FirebaseAuth.issuePasswordResetCode("kim@example.test"))
        val activity = Robolectric.buildActivity(LoggedOutActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        idleUntil { activity.screen<FormResetPassword>()?.view != null }
        val view = activity.screen<FormResetPassword>()!!.requireView()
        val confirmation = view.requireViewById<TextView>(R.id.text_input_2)
        // its fields and button stand one under another
        val parts = listOf(R.id.text_input_layout, R.id.text_input_layout_2, R.id.primary_button).map { view.requireViewById<View>(it) }
        assertInTurn(*parts.toTypedArray())
        // on the screen: a bare container view above them took its whole height, and they had none below it
        parts.forEach { assertTrue("${it.top} ${it.height}", it.height > 0 && it.bottom <= view.height) }
        // and say what they are for, under a title (they showed blank)
        assertEquals(listOf(R.string.reset_password_title, R.string.reset_password_hint_1, R.string.reset_password_hint_2, R.string.reset_password_cta).map(activity::getString),
            listOf(view.requireViewById<TextView>(R.id.title).text, view.requireViewById<TextView>(R.id.text_input).hint, confirmation.hint,
                view.requireViewById<TextView>(R.id.primary_button).text).map { it?.toString() })
        // each field spans the form inside its input layout
        listOf(R.id.text_input to R.id.text_input_layout, R.id.text_input_2 to R.id.text_input_layout_2).forEach { (field, layout) ->
            val input = view.requireViewById<View>(field)
            assertTrue(input.width > view.width / 2)
            assertTrue(generateSequence<android.view.ViewParent>(input.parent) { it.parent }.any { it === view.requireViewById<View>(layout) })
        }

        // A confirmation that differs is refused on its field; editing it clears the message.
        view.requireViewById<TextView>(R.id.text_input).text = "NewSecret456!"
        confirmation.text = "NewSecret457!"
        view.requireViewById<View>(R.id.primary_button).performClick()
        val confirmationField = view.requireViewById<TextInputLayout>(R.id.text_input_layout_2)
        idleUntil { confirmationField.error != null }
        assertEquals(activity.getString(R.string.passwords_do_not_match), confirmationField.error.toString())
        confirmation.text = "NewSecret456!"
        idleUntil { confirmationField.error == null }
        assertNull(confirmationField.error)

        // The matching pair sets the password and the success result shows.
        view.requireViewById<View>(R.id.primary_button).performClick()
        idleUntil { activity.screen<PasswordResultFragment>()?.view != null }
        assertEquals(activity.getString(R.string.pwd_result_success_title),
            activity.screen<PasswordResultFragment>()!!.requireView().requireViewById<TextView>(R.id.result_title).text.toString())
        assertEquals(true, auth.signInWithEmailAndPassword("kim@example.test", "NewSecret456!").also { idleUntil { it.isComplete } }.isSuccessful)
        // Its "log in" goes back to the carousel.
        activity.screen<PasswordResultFragment>()!!.requireView().requireViewById<View>(R.id.success_button).performClick()
        idleUntil { activity.screen<AdCarouselFragment>()?.view != null }
        assertEquals(R.id.fragment_ad_carousel, androidx.navigation.fragment.NavHostFragment.findNavController(activity.screen<AdCarouselFragment>()!!).currentDestination?.id)
    }
}
