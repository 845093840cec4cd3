/*
 * Checks that the locale tracker's subject gives a listener added after construction the current
 * default locale at once. It then checks that the subject passes on the new default when the
 * system locale-change broadcast arrives.
 */
package app.locale

import android.content.Intent
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocaleTrackerTest {
    /**
     * Locale's default is JVM-wide, so it is kept here and put back after each test, which keeps
     * one test's locale out of the others.
     */
    private val initial = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(initial)

    @Test
    fun aLateListenerGetsTheCurrentLocaleAndEachSystemChangeAfterIt() {
        val app = RuntimeEnvironment.getApplication()
        Locale.setDefault(Locale.UK)
        val tracker = LocaleTracker(app)
        val seen = mutableListOf<Any>()
        // The listener is added only after the tracker is built, yet it receives UK straight away.
        tracker.localeSubject.addListener { seen += it }
        assertEquals(listOf<Any>(Locale.UK), seen)

        Locale.setDefault(Locale.FRANCE)
        // The default is changed before the broadcast so that the value current at delivery is the
        // new one. The broadcast reaches receivers only once the main looper is idled.
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(Locale.UK, Locale.FRANCE), seen)
    }
}
