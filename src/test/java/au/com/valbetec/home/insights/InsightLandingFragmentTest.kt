package au.com.valbetec.home.insights

import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The insights tab of a user with no bank linked: the landing, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class InsightLandingFragmentTest : HomeOnStandIn() {

    @Test
    fun withNoBankLinkedTheInsightsTabOpensTheLandingWithTheUsersName() {
        val landing = openTab(R.id.navigation_spending) as InsightLandingFragment
        assertEquals("Kim", landing.binding.bodyText.text.toString())
    }
}
