/*
 * Shows the shared blocker page as a maintenance screen and hides its other views. It then starts
 * a one-minute ticker and hands the activity to a lifecycle coroutine.
 */
package au.com.valbetec.views.activities

import activity.BaseActivity
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.callback.ConfigStore
import au.com.valbetec.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.databinding2.CashOutActionsBinding
import app.activity.startup.ForceBlockerLifecycleCoroutine
import spans.linkEmail
import ui.text

class ForceBlockerActivity : BaseActivity() {

    var countdownJob: ReceiveChannel<Unit>? = null

    /**
     * Holds a Lazy; the ConfigStore is resolved on first access to its value.
     */
    val countdownTimer = inject<ConfigStore>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Same layout and binding as ForceUpdateActivity; here all buttons stay hidden.
        val blockerBinding = DataBindingUtil.setContentView<CashOutActionsBinding>(this, R.layout.fragment_blocker_page)
        with(blockerBinding) {
            // hide all other decorations
            recyclerViewSteps.isVisible = false
            secondaryContainer.isVisible = false
            buttonConnect.isVisible = false
            buttonChat.isVisible = false
            buttonLearnMore.isVisible = false
            // setup blocker ui
            spaceImage.setImageResource(R.drawable.image_blocker_exclamation)
            titleText.text = R.string.title_change_maintenance.text

            subtitleText.text = R.string.message_change_maintenance.text.linkEmail(
                    "support@company.example"
            )
        }
        // tick once a minute while the blocker is shown
        countdownJob?.cancel()
        // Initial delay and period are both 60000 ms, so the first tick comes one minute after
        // creation and then every minute on the IO dispatcher. The cancel above clears any earlier
        // ticker first.
        countdownJob = ticker(60000L, 60000L, Dispatchers.IO)
        // hook into lifecycle for updates
        lifecycleScope.launch(block = ForceBlockerLifecycleCoroutine(this))
    }
}
