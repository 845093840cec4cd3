/*
 * Checks what FirebaseAnalyticsTracker passes to FirebaseAnalytics. An event is logged under its
 * own name as a button with typed properties. Reset removes the names set by an earlier
 * identification.
 */
package app.analytics.tracking

import app.bank.linking.TransformedEvent
import au.com.valbetec.arch.TrackingElement
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FirebaseAnalyticsTrackerTest {

    private val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())

    @Test
    fun anEventIsLoggedAsAButtonWithItsPropertiesTypedAndItsIdentifierOverTheSameKeys() {
        // An anonymous subclass of TransformedEvent; the lambda fills the property map the tracker
        // reads.
        val tapped = object : TransformedEvent("cash_out_tapped", {
            put("amount", 250)
            put("repayments", 4L)
            // This property's value is expected to be overwritten by the event name under the same
            // key.
            put(FirebaseAnalytics.Param.ITEM_ID, "from the properties")
        }) {}

        FirebaseAnalyticsTracker(analytics).trackEvent(TrackingElement.Event(tapped))

        val logged = analytics.loggedEvents().last()
        assertEquals("cash_out_tapped", logged.name)
        assertEquals(250, logged.params.getInt("amount"))
        // Int stays an int while Long comes out as the string "4".
        assertEquals("4", logged.params.getString("repayments"))
        assertEquals("cash_out_tapped", logged.params.getString(FirebaseAnalytics.Param.ITEM_ID))
        assertEquals("Button", logged.params.getString(FirebaseAnalytics.Param.CONTENT_TYPE))
    }

    @Test
    fun resetClearsTheIdentifiedUsersNames() {
        val tracker = FirebaseAnalyticsTracker(analytics)
        // Gives the user names that reset has to clear.
        tracker.trackIdentification(TrackingElement.Identification("user-7", "Ana", "Lee", "ana@example.com", "install-1", "0400000000"))

        tracker.reset()

        assertNull(analytics.userProperties()["first_name"])
        assertNull(analytics.userProperties()["last_name"])
    }
}
