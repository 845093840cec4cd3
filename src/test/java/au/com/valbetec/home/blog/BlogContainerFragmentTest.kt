package au.com.valbetec.home.blog

import testing.windowTop
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.assertStacks

/** The blog tab (BlogContainerFragment over MultiWebViewClient's and MultiWebChromeClient's blog kind). */
@RunWith(RobolectricTestRunner::class)
class BlogContainerFragmentTest : HomeOnStandIn() {

    private fun touchable() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0

    @Test
    fun theBlogTabShowsTheBlogAndKeepsItsPostsInsideWhileOtherLinksOpenTheBrowser() {
        val blog = openTab(R.id.navigation_blog) as BlogContainerFragment
        val webView = blog.requireView().requireViewById<WebView>(R.id.webview)
        val web = shadowOf(webView)
        assertEquals("Blog", blog.requireView().requireViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals("https://blog.lender.example/?mode=in_app_view", web.lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        // the page reaches down to the bottom navigation, which the tabs run under, and no further: it ends at the
        // spacer (Robolectric's web view takes no frame)
        assertEquals(activity.requireViewById<View>(R.id.navigation_view).windowTop(), blog.requireView().requireViewById<View>(R.id.spacer).windowTop())

        // a post of the blog's site opens here, the bar shown while it loads
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(webView, "https://blog.lender.example/saving-tips"))
        idle()
        assertEquals("https://blog.lender.example/saving-tips", web.lastLoadedUrl)
        val bar = blog.requireView().requireViewById<View>(R.id.progress_bar)
        assertEquals(View.VISIBLE, bar.visibility)
        // the bar under the toolbar (they lay over each other at the top; Robolectric's web view takes no frame)
        blog.requireView().assertStacks(R.id.toolbar, R.id.progress_bar)
        // touches wait while a page starts, and come back with the bar's leaving once it has finished
        web.webViewClient.onPageStarted(webView, "https://blog.lender.example/saving-tips", null)
        assertFalse(touchable())
        web.webViewClient.onPageFinished(webView, "https://blog.lender.example/saving-tips")
        idle()
        assertTrue(touchable())
        assertEquals(View.GONE, bar.visibility)

        // another site's link goes to the browser
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(webView, "https://news.example/story"))
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://news.example/story", opened.dataString)

        // back steps through the blog's pages first
        blog.isValid()
        assertEquals("https://blog.lender.example/?mode=in_app_view", web.lastLoadedUrl)
    }
}
