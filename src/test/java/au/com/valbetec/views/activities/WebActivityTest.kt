/*
 * Launches WebActivity under Robolectric with an intent carrying the "web_url" and "categoryTitle"
 * extras, then checks what the screen shows and does. The first test follows one launch from start
 * to close: the URL handed to the WebView, JavaScript turned on, the toolbar title, where the
 * progress bar sits, the bar hiding at 100 percent progress, and the activity finishing when the
 * toolbar's button is clicked. The second launches without a URL and expects the activity to
 * finish during setup. The main looper is idled before each check that depends on posted work.
 */
package au.com.valbetec.views.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import au.com.valbetec.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @Test
    fun thePageLoadsUnderItsTitleTheBarGoesAtFullProgressAndBackCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("web_url", "https://help.example/faq").putExtra("categoryTitle", "Help")

        // setup() runs create, start and resume, so the load and the title are already in place
        // when get() returns.
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = activity.requireViewById<WebView>(R.id.webview)

        assertEquals("https://help.example/faq", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertEquals("Help", activity.requireViewById<TextView>(R.id.toolbar_title).text.toString())
        // the page's bar goes across the screen under the toolbar (Robolectric lays no WebView out)
        shadowOf(Looper.getMainLooper()).idle()
        val bar = activity.requireViewById<View>(R.id.progress_bar)
        // A width equal to the content view's width means the bar spans the screen, and a top at
        // or below the app bar's bottom keeps it under the toolbar.
        assertEquals(activity.requireViewById<View>(android.R.id.content).width, bar.width)
        assertTrue(bar.top >= activity.requireViewById<View>(R.id.app_bar).bottom)
        // the bar goes once the page is fully loaded
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.requireViewById<View>(R.id.progress_bar).isVisible)
        assertFalse(activity.isFinishing)
        // The first ImageButton among the toolbar's children is taken as its back button, and
        // clicking it must finish the activity.
        activity.requireViewById<Toolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAUrlTheScreenCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("categoryTitle", "Help")

        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()

        // Finishing already during setup shows the activity checks for the URL extra on start-up.
        assertTrue(activity.isFinishing)
    }
}
