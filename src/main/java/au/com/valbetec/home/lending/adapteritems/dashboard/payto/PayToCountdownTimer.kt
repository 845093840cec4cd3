/*
 * Counts down to an agreement deadline and writes the remaining whole minutes into one of two data
 * bindings. The mode decides which binding type onTick casts to and which owner type holds the
 * timer. PayToPendingAgreementItem passes itself with mode 0 on each bind. When the countdown ends
 * or a view update throws, the timer field on the owner is cancelled through that cast.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import android.os.CountDownTimer
import androidx.databinding.ViewDataBinding
import app.databinding2.CardSummaryBinding2
import app.databinding2.ChatActionsBinding
import resources.StringResources
import au.com.valbetec.R
import java.util.Locale

/**
 * Shows the minutes left once a second. Mode 0 drives the pending agreement card,
 * any other mode the bank instructions screen.
 */
class PayToCountdownTimer(
    val binding: ViewDataBinding,
    val owner: Any,
    millisInFuture: Long,
    val mode: Int
) : CountDownTimer(millisInFuture, 1000) {

    /**
     * Casts the owner according to the mode and cancels the timer the owner holds.
     */
    override fun onFinish() {
        when (mode) {
            0 -> {
                try {
                    (owner as PayToPendingAgreementItem).timer?.cancel()
                } catch (e: Exception) {
                    (owner as PayToPendingAgreementItem).timer?.cancel()
                }
            }
            else -> {
                try {
                    (owner as PayToInfoBankInstructionsFragment).timer?.cancel()
                } catch (e: Exception) {
                    (owner as PayToInfoBankInstructionsFragment).timer?.cancel()
                }
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            0 -> {
                // If the binding is not a CardSummaryBinding2, or a view update throws, the
                // owner's timer is cancelled.
                try {
                    (binding as CardSummaryBinding2).run {
                        // Whole minutes come from integer division: 754000 ms left gives 12, shown
                        // as "12"; 305000 ms gives 5, padded to "05"; under a minute shows "00".
                        titleText.text = String.format(Locale.ENGLISH, "%02d", millisUntilFinished / 60000)
                        valueText.text = StringResources.getPlural(R.plurals.label_payto_agreement_time_min, (millisUntilFinished / 60000).toInt())
                    }
                } catch (e: Exception) {
                    (owner as PayToPendingAgreementItem).timer?.cancel()
                }
            }
            else -> {
                // Same update for ChatActionsBinding, using the minutes-left plural label.
                try {
                    (binding as ChatActionsBinding).run {
                        titleText.text = String.format(Locale.ENGLISH, "%02d", millisUntilFinished / 60000)
                        minutesText.text = StringResources.getPlural(R.plurals.label_payto_agreement_time_min_left, (millisUntilFinished / 60000).toInt())
                    }
                } catch (e: Exception) {
                    (owner as PayToInfoBankInstructionsFragment).timer?.cancel()
                }
            }
        }
    }

}
