package au.com.valbetec.views.activities

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @Test
    fun withoutAUrlTheScreenCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("categoryTitle", "Help")

        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()

        assertTrue(activity.isFinishing)
    }
}
