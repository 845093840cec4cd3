package au.com.valbetec.loggedout.view

import testing.windowTop
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import au.com.valbetec.R
import au.com.valbetec.loggedout.LoggedOutActivity
import au.com.valbetec.loggedout.tracking.Screens
import com.mparticle.MParticle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.assertInTurn
import testing.assertStacks

/** The onboarding carousel as the logged-out screen opens it on a first start. */
@RunWith(RobolectricTestRunner::class)
class AdCarouselFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun carousel(activity: LoggedOutActivity): AdCarouselFragment {
        fun find(fragments: List<Fragment>): AdCarouselFragment? = fragments.firstNotNullOfOrNull {
            it as? AdCarouselFragment ?: find(it.childFragmentManager.fragments)
        }
        return find(activity.supportFragmentManager.fragments)!!
    }

    @Test
    fun theSplashRevealsItsThreePagesWithCreateAccountAndLogin() {
        val activity = Robolectric.buildActivity(LoggedOutActivity::class.java).setup().get()
        idle()
        // The splash cover has been revealed away once laid out.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.splash_container).visibility)
        val shown = texts(activity.window.decorView)
        listOf(R.string.ad_page_1_text, R.string.ad_page_2_text, R.string.ad_page_3_text, R.string.ad_create_account, R.string.ad_login)
            .forEach { assertTrue(activity.getString(it), activity.getString(it) in shown) }
        // The page controls of each page stay hidden: one Create account, the carousel's own.
        assertEquals(1, shown.count { it == activity.getString(R.string.ad_create_account) })
        // The buttons stand under the pages, Login under Create account (all stood at one spot).
        assertInTurn(*listOf(R.id.ad_pager, R.id.button_create_account, R.id.button_login).map { activity.requireViewById<View>(it) }.toTypedArray())
        // and Login is on the screen (the pages' fixed height left it below the foot of a small one)
        val login = activity.requireViewById<View>(R.id.button_login)
        assertTrue(login.windowTop() + login.height <= login.rootView.height)
        // A page's words stand under its art (they lay over it), and nothing drawn after the art covers it.
        val page = carousel(activity).childFragmentManager.fragments.filterIsInstance<AdContentFragment>().first().requireView() as ViewGroup
        page.assertStacks(R.id.image, R.id.text)
        val image = page.requireViewById<View>(R.id.image)
        (page.indexOfChild(image) + 1 until page.childCount).map(page::getChildAt).filter { it.isShown }.forEach { assertInTurn(image, it) }
        // A turn of the device shows the carousel again (the recreated screen crashed: no graph yet).
        val turned = Robolectric.buildActivity(LoggedOutActivity::class.java).setup().recreate().get()
        idle()
        assertTrue(activity.getString(R.string.ad_login) in texts(turned.window.decorView))
    }

    @Test
    fun turningThePageBlendsTheBackgroundAndReportsThePagesScreen() {
        val activity = Robolectric.buildActivity(LoggedOutActivity::class.java).setup().get()
        idle()
        val fragment = carousel(activity)
        val pager = fragment.binding.timerPager.wrappedViewPager
        fun background() = (fragment.binding.root.background as ColorDrawable).color
        fun overlays() = fragment.childFragmentManager.fragments.filterIsInstance<AdContentFragment>()
            .map { (it.binding.overlay.background as ColorDrawable).color }.distinct()
        val screens = MParticle.getInstance().loggedScreens().size
        // A quarter of the way from white to bluebird_10 (#E3EEFB), channel by channel, truncated:
        // 255 - 28/4 = 248, 255 - 17/4 = 250.75, 255 - 4/4 = 254.
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width / 4f)
        idle()
        assertEquals(Color.argb(255, 248, 250, 254), background())
        assertEquals(listOf(background()), overlays())
        pager.endFakeDrag()
        pager.setCurrentItem(2, false)
        idle()
        assertEquals(activity.getColor(R.color.pale_yellow_3), background())
        assertEquals(listOf(background()), overlays())
        assertEquals(Screens.ONBOARDING_SPLASH_BUDGETING.identifier, MParticle.getInstance().loggedScreens().drop(screens).last())
    }
}
