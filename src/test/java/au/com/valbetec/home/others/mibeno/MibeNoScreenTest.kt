package au.com.valbetec.home.others.mibeno

import android.content.Intent
import android.view.View
import org.robolectric.Shadows.shadowOf
import adapters.DashboardAdapter
import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem
import au.com.valbetec.home.insights.InsightSpendingFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.shownAlert

/** The reindeer game (issue 7, job 12), opened from the insights' Christmas banner, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MibeNoScreenTest : HomeOnStandIn() {

    @After
    fun resetRemoteConfig() = FirebaseRemoteConfig.reset()

    private val shown get() = homeHost().childFragmentManager.primaryNavigationFragment as? MibeNoFragment
        ?: tabs.childFragmentManager.primaryNavigationFragment

    @Test
    fun theBannerOpensTheGameWhereAWrongGuessCountsDownAndTheRightOneWins() {
        FirebaseRemoteConfig.setRemoteValue("Android_MibeNo_2023", "true")
        openTab(R.id.navigation_user) { linkedInstitutionId = "AU00000" }
        activity.findViewById<View>(R.id.navigation_spending)!!.performClick()
        idleUntil { idle(); (shown as? InsightSpendingFragment)?.let { rows(it.binding.recyclerView).any { r -> r is InsightAdapterItem.ChristmasBanner } } == true }
        val spending = shown as InsightSpendingFragment
        val banner = rows(spending.binding.recyclerView).indexOfFirst { it is InsightAdapterItem.ChristmasBanner }
        spending.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
            .findViewHolderForAdapterPosition(banner)!!.itemView.performClick()

        // the game loads the event: eight hidden reindeer, three guesses
        idleUntil { idle(); (shown as? MibeNoFragment)?.let { rows(it.binding.deerRecyclerView).size == 8 } == true }
        val game = shown as MibeNoFragment
        assertEquals("3 guesses left", game.binding.subtitleText.text.toString())

        // share: the toolbar's item offers the game's text to other apps
        shadowOf(activity).clickMenuItem(R.id.menu_share)
        idle()
        val chooser = shadowOf(activity).nextStartedActivity!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(activity.getString(R.string.mir_2021_share_text_template),
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        game.binding.controlTextInput.setText("Rudolph")
        game.binding.controlButton.performClick()
        assertEquals("Not this one", shownAlert(game)?.first)
        idleUntil { idle(); game.binding.subtitleText.text.toString() == "2 guesses left" }

        game.binding.controlTextInput.setText("dasher")
        game.binding.controlButton.performClick()
        assertEquals("Correct!", shownAlert(game) { it == "Correct!" }?.first)
        idleUntil { idle(); game.binding.messageContainer.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, game.binding.controlContainer.visibility)
        assertEquals("Dasher", user!!.reindeerWon)
    }

    private fun rows(list: androidx.recyclerview.widget.RecyclerView) = (list.adapter as? DashboardAdapter)?.items.orEmpty()
}
