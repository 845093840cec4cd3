package app.lending.dashboard

import android.view.View
import androidx.core.view.isVisible
import app.databinding2.CashOutActionsBinding
import au.com.valbetec.data.lending.Decline
import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.data.lending.DeclineReason.ErrorSpec.Action.NoActivities

class DeclineViewUpdater(private val binding: CashOutActionsBinding) {
    fun update(decline: Decline) {
        binding.recyclerViewSteps.visibility = View.GONE

        val title = decline.declineTitle
        binding.titleText.isVisible = title != null
        if (title != null) binding.titleText.text = title

        val description = decline.declineDescription
        binding.subtitleText.isVisible = description != null
        if (description != null) binding.subtitleText.text = description

        val declineReason = decline.declineReason
        binding.spaceImage.isVisible = declineReason.hasImage()
        declineReason.errorSpec.imageRes?.let { binding.spaceImage.setImageResource(it) }

        val primaryAction = declineReason.errorSpec.primaryAction
        val connect = declineReason.errorSpec.primaryAction == NoActivities && declineReason == DeclineReason.NAME_CONFLICT

        binding.buttonConnect.isVisible = connect
        binding.buttonChat.isVisible = !connect && declineReason.hasPrimaryAction()

        declineReason.errorSpec.primaryText?.let {
            if (primaryAction == NoActivities && declineReason == DeclineReason.NAME_CONFLICT) binding.buttonConnect.text = it else binding.buttonChat.text = it
        }

        binding.buttonLearnMore.isVisible = declineReason.hasSecondaryAction()

        declineReason.errorSpec.secondaryText?.let { binding.buttonLearnMore.text = it }
    }
}
