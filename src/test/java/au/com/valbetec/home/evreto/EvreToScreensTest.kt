package au.com.valbetec.home.evreto

import app.auth.session.UserPreferences
import app.profile.dispatching
import au.com.valbetec.models.UserDetailsItem
import au.com.valbetec.utils.enums.ProfileItemType
import au.com.valbetec.utils.enums.ProfileViewType
import ui.recycler.UserProfileAdapter
import app.settings.DeepLinkHandler
import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.profile.UserProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.shownAlert
import testing.assertStacks
import android.widget.TextView

/** Partner linking's code screens, from the profile's row dispatcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EvreToScreensTest : HomeOnStandIn() {

    private val shown get() = tabs.childFragmentManager.primaryNavigationFragment

    @Test
    fun aSoftLinkedPartnerIsVerifiedWithTheCodeSentFromTheProfile() {
        // the install's partner registration, linked once home opens
        GlobalContext.get().get<DeepLinkHandler>().storeDeepLink("partner-77")
        val prefs = GlobalContext.get().get<UserPreferences>()
        val profile = openTab(R.id.navigation_user) { idleUntil { prefs.linkedSoftLinkCodes != null } } as UserProfileFragment
        val linkCode = server.lastCodeSentTo("kim@example.test")

        // no first-commit row lists partner linking: a TRA_VERIFICATION item goes to the profile's row dispatcher
        (profile.binding.recyclerView.adapter as UserProfileAdapter).itemClickListener
            .dispatching(UserDetailsItem("", ProfileViewType.NAVIGATION_TYPE.viewType, ProfileItemType.TRA_VERIFICATION))
        idleUntil { shown is EvreToSendCodeFragment }
        val send = shown as EvreToSendCodeFragment
        assertEquals("•••• ••• 024", send.binding.messageText.text.toString())
        assertEquals("Send code", send.binding.actionButton.text.toString())
        // title, message, number and send stand one under another, each with its words
        val sendParts = intArrayOf(R.id.text_send_code_title, R.id.text_send_code_message, R.id.text_send_code_phone, R.id.button_send_code)
        sendParts.forEach { assertTrue(send.requireView().requireViewById<TextView>(it).text.isNotBlank()) }
        send.requireView().assertStacks(*sendParts)
        send.binding.actionButton.performClick()
        idleUntil { shown is EvreToVerifyCodeFragment }
        val sent = server.lastCodeSentTo("kim@example.test")!!
        assertNotEquals(linkCode, sent)

        // resend sends a new code and counts down before the next one
        val verify = shown as EvreToVerifyCodeFragment
        assertEquals("Enter the code we sent to •••• ••• 024.", verify.binding.messageText.text.toString())
        val verifyParts = intArrayOf(R.id.text_verify_code_title, R.id.text_verify_code_message, R.id.button_verify_code, R.id.button_resend_code)
        verifyParts.forEach { assertTrue(verify.requireView().requireViewById<TextView>(it).text.isNotBlank()) }
        verify.requireView().assertStacks(*verifyParts)
        verify.binding.firstButton.performClick()
        idleUntil { server.lastCodeSentTo("kim@example.test") != sent && !verify.binding.firstButton.isEnabled }
        val code = server.lastCodeSentTo("kim@example.test")!!

        // a wrong code is refused with the verification error, and the link stays unverified
        verify.binding.pinView.setText("000000")
        verify.binding.secondButton.performClick()
        assertEquals("Verification error", shownAlert(verify)?.first)
        assertEquals(false, user!!.partnerLinks["partner-77"])

        assertEquals("Verify", verify.binding.secondButton.text.toString())
        verify.binding.pinView.setText(code)
        verify.binding.secondButton.performClick()
        idleUntil { shown is UserProfileFragment }
        assertEquals(true, user!!.partnerLinks["partner-77"])
    }
}
