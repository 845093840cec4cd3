package au.com.valbetec.home

import adapters.DashboardAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import au.com.valbetec.R
import au.com.valbetec.home.insights.InsightSpendingFragment
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Christmas banner on the spending tab (remote setting on, the backend's reindeer event) opens its screen over home. */
@RunWith(RobolectricTestRunner::class)
class ChristmasBannerTest : HomeOnStandIn() {

    @After
    fun resetRemoteConfig() = FirebaseRemoteConfig.reset()

    @Test
    fun theBannersTapOpensTheReindeerGameOverHome() {
        FirebaseRemoteConfig.setRemoteValue("Android_MibeNo_2023", "true")
        val spending = openTab(R.id.navigation_spending) { linkedInstitutionId = "AU00000" } as InsightSpendingFragment
        // The game's screen (MibeNoFragment) is not in the build yet: the destination gets a plain screen.
        homeHost().childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String) =
                if (name.endsWith(".MibeNoFragment")) Fragment() else super.instantiate(loader, name)
        }
        val list = spending.binding.recyclerView
        var position = -1
        idleUntil {
            position = (list.adapter as DashboardAdapter).items.indexOfFirst { it is InsightAdapterItem.ChristmasBanner }
            position >= 0
        }
        list.apply { measure(0, 0); layout(0, 0, 1080, 5000) }.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleUntil { homeHost().navController.currentDestination?.id == R.id.fragment_make_it_rein }
        assertEquals(R.id.fragment_make_it_rein, homeHost().navController.currentDestination?.id)
    }
}
