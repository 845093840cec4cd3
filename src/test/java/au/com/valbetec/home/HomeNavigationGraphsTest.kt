/*
 * Checks under Robolectric that three navigation graphs resolve the actions the home and lending
 * code navigates with, and that each action hands its destination the arguments it reads. Each
 * graph gets its own NavController from controller(), whose fragment navigator is replaced by
 * RecordingNavigator, so navigate only moves the back stack and builds no fragment. After each
 * navigate, the test compares the current destination's id and reads the back-stack entry's
 * arguments through that destination's generated Args class. An argument whose name or type
 * differs between action and destination then fails the read or the comparison.
 */
package au.com.valbetec.home

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import org.robolectric.RuntimeEnvironment
import au.com.valbetec.NavEligibilityFormsDirections
import au.com.valbetec.NavHomeDirections
import au.com.valbetec.R
import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.home.blocker.ConsentRevokedBlockerFragmentArgs
import au.com.valbetec.home.lending.eligibility.EligibilityContainerFragmentArgs
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.kyc.KYCAddressFragmentArgs
import au.com.valbetec.home.lending.eligibility.overview.Product
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home graphs (res/xml) hold every action the home and lending code navigates with, and each
 * action delivers its arguments in the form the destination's Args class reads.
 */
@RunWith(RobolectricTestRunner::class)
class HomeNavigationGraphsTest {

    /** Stands for the fragment navigator: records the destination without a FragmentManager. */
    @Navigator.Name("fragment")
    class RecordingNavigator : Navigator<NavDestination>() {
        /**
         * Inflating a graph asks the navigator named "fragment" for its destinations; a plain
         * NavDestination still holds the id and arguments the graph declares.
         */
        override fun createDestination() = NavDestination(this)
    }

    private fun controller(graph: Int) = NavController(RuntimeEnvironment.getApplication()).apply {
        // This must come before setGraph: inflating a graph looks up a navigator for each
        // destination, and a bare NavController has no fragment navigator.
        navigatorProvider.addNavigator(RecordingNavigator())
        setGraph(graph)
    }

    @Test
    fun homeActionsOpenTheirScreensWithTheirArguments() {
        val main = controller(R.xml.nav_main)
        main.navigate(HomeNavDirections.toEligibilityContainer(EligibilityMilestone.BANK_FORMS, Product.TRA))
        assertEquals(R.id.fragment_eligibility_container, main.currentDestination?.id)
        // The arguments are there because the action carried them, so the !! holds here.
        val container = EligibilityContainerFragmentArgs.fromBundle(main.currentBackStackEntry!!.arguments!!)
        assertEquals(EligibilityMilestone.BANK_FORMS, container.eligibilityMilestone)
        assertEquals(Product.TRA, container.product)

        val forms = controller(R.xml.nav_eligibility_forms)
        forms.navigate(NavEligibilityFormsDirections.actionGlobalKycAddress(EligibilityMilestone.PREVIOUS_ADDRESS))
        assertEquals(R.id.fragment_eligibility_kyc_address, forms.currentDestination?.id)
        assertEquals(
            EligibilityMilestone.PREVIOUS_ADDRESS,
            KYCAddressFragmentArgs.fromBundle(forms.currentBackStackEntry!!.arguments!!).eligibilityMilestone
        )

        val home = controller(R.xml.nav_home)
        home.navigate(NavHomeDirections.actionGlobalFragmentConsentRevokedBlockerPage(DeclineReason.LOCAL_CONSENT_REVOKED_INSIGHT))
        assertEquals(R.id.fragment_consent_revoked_blocker_page, home.currentDestination?.id)
        assertEquals(
            DeclineReason.LOCAL_CONSENT_REVOKED_INSIGHT,
            ConsentRevokedBlockerFragmentArgs.fromBundle(home.currentBackStackEntry!!.arguments!!).blockerType
        )
    }
}
