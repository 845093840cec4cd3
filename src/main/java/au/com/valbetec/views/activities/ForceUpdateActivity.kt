/*
 * Shows the shared blocker page as a forced-update screen. Its only visible button is the connect
 * button, relabelled to update now and wired to updateApp.
 */
package au.com.valbetec.views.activities

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import au.com.valbetec.R
import app.flow2.BaseFlowActivity
import app.databinding2.CashOutActionsBinding
import ui.text
import ui.updateApp

class ForceUpdateActivity : BaseFlowActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Same layout as ForceBlockerActivity, so the views this screen does not use are hidden
        // and the connect button is forced visible.
        with(DataBindingUtil.setContentView<CashOutActionsBinding>(this, R.layout.fragment_blocker_page)) {
            // hide all other decorations
            recyclerViewSteps.isVisible = false
            secondaryContainer.isVisible = false
            buttonChat.isVisible = false
            buttonLearnMore.isVisible = false
            // use connect button for update
            buttonConnect.isVisible = true
            // setup blocker ui
            spaceImage.setImageResource(R.drawable.image_blocker_bolt)
            titleText.text = R.string.title_force_update.text
            subtitleText.text = R.string.title_force_update_desc.text
            // This label is what marks the reused connect button as the update action.
            buttonConnect.text = R.string.button_update_now.text
            // handle flow
            buttonConnect.setOnClickListener { updateApp() }
        }
    }
}
