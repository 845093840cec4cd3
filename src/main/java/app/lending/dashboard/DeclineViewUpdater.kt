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
        binding.textViewErrorTitle.isVisible = title != null
        if (title != null) binding.textViewErrorTitle.text = title

        val description = decline.declineDescription
        binding.textViewErrorDesc.isVisible = description != null
        if (description != null) binding.textViewErrorDesc.text = description

        val declineReason = decline.declineReason
        binding.imageActionLogo.isVisible = declineReason.hasImage()
        declineReason.errorSpec.imageRes?.let { binding.imageActionLogo.setImageResource(it) }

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
