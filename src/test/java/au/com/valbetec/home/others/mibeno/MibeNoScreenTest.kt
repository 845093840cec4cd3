package au.com.valbetec.home.others.mibeno

import testing.windowTop
import android.content.Intent
import android.view.View
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import adapters.DashboardAdapter
import au.com.valbetec.R
import au.com.valbetec.data.events.ReindeerType
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem
import au.com.valbetec.home.insights.InsightSpendingFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.shownAlert
import testing.assertStacks

/** The reindeer game, opened from the insights' Christmas banner, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MibeNoScreenTest : HomeOnStandIn() {

    @After
    fun resetRemoteConfig() = FirebaseRemoteConfig.reset()

    private val shown get() = homeHost().childFragmentManager.primaryNavigationFragment as? MibeNoFragment
        ?: tabs.childFragmentManager.primaryNavigationFragment

    @Test
    fun theBannerOpensTheGameWhereAWrongGuessCountsDownAndTheRightOneWins() {
        FirebaseRemoteConfig.setRemoteValue("Android_MibeNo_2023", "true")
        openTab(R.id.navigation_user) { linkedInstitutionId = "AU00000"; firstName = "Kim"; kycAddress = com.google.gson.JsonObject().apply { addProperty("state", "NSW") } }
        activity.findViewById<View>(R.id.navigation_spending)!!.performClick()
        idleUntil { idle(); (shown as? InsightSpendingFragment)?.let { rows(it.binding.recyclerView).any { r -> r is InsightAdapterItem.ChristmasBanner } } == true }
        val spending = shown as InsightSpendingFragment
        val banner = rows(spending.binding.recyclerView).indexOfFirst { it is InsightAdapterItem.ChristmasBanner }
        spending.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
            .findViewHolderForAdapterPosition(banner)!!.itemView.performClick()

        // the game loads the event: its twelve hidden reindeer, each with its own artwork, three guesses
        idleUntil { idle(); (shown as? MibeNoFragment)?.let { rows(it.binding.deerRecyclerView).isNotEmpty() } == true }
        val game = shown as MibeNoFragment
        assertEquals(ReindeerType.values().toList() - ReindeerType.UNKNOWN,
            rows(game.binding.deerRecyclerView).map { (it as MibeNoAdapterItem.DeerAdapterItem).reindeer.reindeerType })
        assertEquals("3 guesses left", game.binding.subtitleText.text.toString())
        // the guess controls show, with their word, and the winner's message does not
        assertEquals(true to "Check", game.binding.controlButton.isShown to game.binding.controlButton.text.toString())
        assertFalse(activity.findViewById<View>(R.id.message_title)!!.isShown)
        // the reindeer, then the guess field across the screen and its button
        game.requireView().assertStacks(R.id.list, R.id.control_text_input, R.id.control_button)
        // on the screen, under the list that scrolls (the twelve rows pushed them off it, to no height)
        val check = game.binding.controlButton
        assertTrue(check.height > 0 && check.windowTop() + check.height <= check.rootView.height)

        // share: the toolbar's item, with its word, offers the game's text to other apps
        assertEquals("Share", activity.findViewById<android.widget.TextView>(R.id.menu_share)!!.text.toString())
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
        // the guess field and its button go with their container
        assertFalse(game.binding.controlButton.isShown || game.binding.controlTextInput.isShown)
        assertEquals("Dasher", user!!.reindeerWon)
        // the named reindeer shows who guessed it, and from where
        val list = game.binding.deerRecyclerView.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        idleUntil { idle(); list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.widget.TextView>(R.id.text_guessed_details)?.text.toString() == "Guessed by Kim from NSW" }
        list.findViewHolderForAdapterPosition(0)!!.itemView.assertStacks(R.id.image, R.id.text_guessed_name, R.id.text_guessed_details)
        // a reindeer still hidden asks who it is under its covered picture
        val hidden = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Who am I?", hidden.findViewById<android.widget.TextView>(R.id.text_unguessed_hint)!!.text.toString())
        hidden.assertStacks(R.id.image, R.id.text_unguessed_hint)

        // a turn of the device: the game comes back won, with no popup (the guess's result, already shown, read as a miss)
        home.recreate()
        activity = home.get()
        idleUntil { idle(); (shown as? MibeNoFragment)?.takeIf { it !== game }?.binding?.messageContainer?.visibility == View.VISIBLE }
        assertEquals(null, shownAlert(shown as MibeNoFragment, 1_000)?.first)
    }

    private fun rows(list: androidx.recyclerview.widget.RecyclerView) = (list.adapter as? DashboardAdapter)?.items.orEmpty()
}
