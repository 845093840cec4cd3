package au.com.valbetec.home.profile.promotion

import testing.assertStacks
import au.com.valbetec.home.HomeOnStandIn
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import au.com.valbetec.R
import au.com.valbetec.home.profile.UserProfileFragment
import au.com.valbetec.home.profile.promotion.enter.EnterPromoCodeFragment
import au.com.valbetec.home.profile.promotion.list.PromotionListFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.assertInTurn
import testing.shownAlert
import testing.text

/** The promotions list and the promo code entry (/v1/Campaign/active, /apply, /confirm), from the profile tab's row, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromotionListFragmentTest : HomeOnStandIn() {

    @After
    fun resetRemoteConfig() = FirebaseRemoteConfig.reset()

    private fun current() = tabs.childFragmentManager.primaryNavigationFragment

    /** The profile tab's promotions row (shown while its remote flag is on) tapped: the promotions list. */
    private fun showList(): PromotionListFragment {
        FirebaseRemoteConfig.setRemoteValue("flag_Android_Promotions", "true")
        val profile = openTab(R.id.navigation_user) as UserProfileFragment
        profile.row(profile.getString(R.string.label_promotions)).performClick()
        idleUntil { current() is PromotionListFragment }
        return current() as PromotionListFragment
    }

    @Test
    fun aCodeOnlyCheckedIsNotApplied() {
        val list = showList()
        idleUntil { list.binding.buttonEnterPromoCode.visibility == View.VISIBLE }
        list.binding.buttonEnterPromoCode.performClick()
        idleUntil { current() is EnterPromoCodeFragment }
        val entry = current() as EnterPromoCodeFragment
        entry.binding.inputField.setText("WELCOME10")
        entry.binding.secondaryButton.performClick()
        idleUntil { entry.binding.primaryButton.isEnabled }
        // shown, not added: no promotion waits for the next cash-out's fee
        assertNull(user!!.appliedPromotion)
        // Used meanwhile (another phone): the add is refused (400) and the generic error shows; the entry stays.
        user!!.confirmedPromotions += "WELCOME10"
        entry.binding.primaryButton.performClick()
        assertNotNull(shownAlert(entry))
        assertTrue(current() is EnterPromoCodeFragment)
    }

    @Test
    fun noPromoIsActiveUntilAddedAWrongCodeIsRefusedAndTheAddedOneIsListed() {
        val list = showList()
        // the campaigns the user never entered are not the user's active promos
        idleUntil { list.binding.buttonEnterPromoCode.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.binding.textNoActivePromos.visibility)
        // under the toolbar, the text, then the button (they lay over each other)
        assertInTurn(list.requireView().requireViewById(R.id.toolbar), list.binding.textNoActivePromos, list.binding.buttonEnterPromoCode)
        assertEquals("Promotions", list.text(R.id.toolbar_title))
        list.binding.buttonEnterPromoCode.performClick()
        idleUntil { current() is EnterPromoCodeFragment }
        val entry = current() as EnterPromoCodeFragment
        // its line, the code field across the screen, apply and add stand one under another
        idleUntil { entry.requireView().height > 0 }
        entry.requireView().assertStacks(R.id.text_enter_promo, R.id.text_input_promo_code, R.id.button_apply_promo, R.id.button_add_promo_code)
        assertEquals("Promotions", entry.text(R.id.toolbar_title))

        // A code that doesn't exist: the backend's error in an alert, nothing applied.
        entry.binding.inputField.setText("NOPE99")
        entry.binding.secondaryButton.performClick()
        idleUntil { entry.childFragmentManager.findFragmentByTag("alert") != null }
        val alert = entry.childFragmentManager.findFragmentByTag("alert") as DialogFragment
        assertEquals("Invalid code", alert.requireArguments().getCharSequence("title").toString())
        assertFalse(entry.binding.primaryButton.isEnabled)
        alert.dismiss()

        // A good code (as typed: small letters, a keyboard's trailing space) shows its promotion; adding it confirms it and goes back to the list.
        entry.binding.inputField.setText("spring5 ")
        entry.binding.secondaryButton.performClick()
        idleUntil { entry.binding.primaryButton.isEnabled }
        assertEquals("Spring offer", entry.binding.recyclerView.getChildAt(0).findViewById<TextView>(R.id.text_promotion_title)!!.text.toString())
        // the promotion's picture (it had no art: 0x0)
        assertTrue(entry.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.image_promotion)!!.height > 0)
        entry.binding.primaryButton.performClick()
        idleUntil { current() is PromotionListFragment }

        assertEquals(listOf("SPRING5"), user!!.confirmedPromotions)
        val back = current() as PromotionListFragment
        idleUntil { back.binding.recyclerActivePromos.childCount == 1 }
        // the list spans the screen (it shrank to its widest card)
        assertEquals(back.requireView().width, back.binding.recyclerActivePromos.width)
        assertTrue(back.isRefreshPending)
        // the list celebrates the promo just added: it is the one listed
        assertEquals("5% off your next fee", back.binding.recyclerActivePromos.getChildAt(0).findViewById<TextView>(R.id.text_promotion_message)!!.text.toString())

        // One promotion at a time: while the added one waits to be used, the enter-code tap only alerts.
        back.binding.buttonEnterPromoCode.performClick()
        idleUntil { back.childFragmentManager.findFragmentByTag("alert") != null }
        val notEligible = back.childFragmentManager.findFragmentByTag("alert") as DialogFragment
        assertEquals(back.getString(R.string.popup_single_promo_title), notEligible.requireArguments().getCharSequence("title").toString())
        assertTrue(current() is PromotionListFragment)
    }
}
