/*
 * Robolectric tests of the web page screen, reached from the profile tab's privacy row and from a
 * global navigation instruction. Each test settles navigation with idle(), finds the shown
 * WebviewFragment through the nav host, then drives its WebView's client and chrome client
 * directly through Robolectric's shadow. They check the loaded URLs, the progress bar and any
 * started intent.
 */
package au.com.valbetec.commonviews

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.navigation.NavigationDispatcher
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.profile.UserProfileFragment
import com.google.android.material.progressindicator.LinearProgressIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page screen (WebviewFragment over MultiWebViewClient's and MultiWebChromeClient's kind 1). */
@RunWith(RobolectricTestRunner::class)
class WebviewFragmentTest : HomeOnStandIn() {

    private fun webPage(): WebviewFragment {
        // This cast only holds once navigation has settled; before idle() the primary fragment can
        // still be another screen, and the cast throws.
        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as WebviewFragment
    }

    /**
     * requireView() throws until the fragment's view exists, so this is read only after webPage()
     * has returned the settled screen.
     */
    private val WebviewFragment.webView: WebView get() = requireView().requireViewById(R.id.webview)

    @Test
    fun theProfilesPrivacyRowOpensItsPageWithItsTitleAndALinkLoadsInPlaceUntilTheBarGoesAtFullProgress() {
        val profile = openTab(R.id.navigation_user) as UserProfileFragment
        // Clicking the row only dispatches the navigation; idle() lets it run before the page is
        // looked up.
        profile.row("Privacy policy").performClick()
        idle()

        val page = webPage()
        // The toolbar title comes from the row's label, so both read the same.
        assertEquals("Privacy policy", page.requireView().requireViewById<TextView>(R.id.toolbar_title).text.toString())
        val web = shadowOf(page.webView)
        assertEquals("https://app.company.example/privacy", web.lastLoadedUrl)
        assertTrue(page.webView.settings.javaScriptEnabled)

        // a link in the page loads here, the bar shown; its progress is shown and the bar goes at 100
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(page.webView, "https://app.company.example/privacy/cookies"))
        // The link was loaded by this same WebView, not handed out, because lastLoadedUrl moved to
        // it.
        assertEquals("https://app.company.example/privacy/cookies", web.lastLoadedUrl)
        val bar = page.requireView().requireViewById<LinearProgressIndicator>(R.id.progress_bar)
        web.webChromeClient.onProgressChanged(page.webView, 40)
        idle()
        assertEquals(40, bar.progress)
        // Below 100 the bar stays at full height (scaleY 1). At 100 it is flattened to scaleY 0
        // while its progress still reads 100.
        assertEquals(1f, bar.scaleY)
        web.webChromeClient.onProgressChanged(page.webView, 100)
        idle()
        assertEquals(100, bar.progress)
        assertEquals(0f, bar.scaleY)
    }

    @Test
    fun aPageOpenedForTheBrowserSendsItsLinksToTheBrowser() {
        openHome()
        // The navigation has an empty title and the flag true, which this test expects to send
        // links out.
        NavigationDispatcher.dispatch(NavInstruction.To(
            GlobalNavDirections.actionGlobalNavWebviewWithTitle("https://offers.example/energy", "", true)))
        idle()

        val page = webPage()
        // The client still returns true, but here the link leaves the app as an ACTION_VIEW
        // intent, and lastLoadedUrl stays at the first page.
        assertTrue(shadowOf(page.webView).webViewClient.shouldOverrideUrlLoading(page.webView, "https://offers.example/energy/plan"))
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://offers.example/energy/plan", opened.dataString)
        assertEquals("https://offers.example/energy", shadowOf(page.webView).lastLoadedUrl)
    }
}
