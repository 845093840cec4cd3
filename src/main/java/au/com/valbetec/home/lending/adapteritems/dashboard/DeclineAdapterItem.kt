/*
 * Binds a loan decline into a message row with a title, a message, an optional image and up to
 * four buttons. The title and message come from the decline reason, and fall back to the decline's
 * own title and description when the reason gives none. The row is centred vertically in the
 * holder's container only when the holder has no budget item and there is no item just before it.
 * The buttons follow one of three layouts: LOCAL_KYC_TIMEOUT_FAILURE or SELECT_PAY_CYCLE with a
 * NoActivities primary action, or every other reason. Each layout sets the visibility of all four
 * buttons.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard

import android.view.View
import au.com.valbetec.R
import au.com.valbetec.data.lending.Decline
import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.data.lending.DeclineReason.ErrorSpec.Action.NoActivities
import app.databinding2.AbstractDialogMessageBinding
import app.text.DeclineItemConfiguration
import items.LendingDashboardItem
import app.lending.WidthSyncRunnable
import android.view.View.OnLayoutChangeListener
import adapters.BudgetViewHolder
import androidx.databinding.ViewDataBinding

data class DeclineAdapterItem(
    val decline: Decline,
    val declineItemConfiguration: DeclineItemConfiguration,
) : LendingDashboardItem() {
    override val layoutId: Int = R.layout.row_lending_decline

    /**
     * A constant, so every decline row reports the same id.
     */
    override val id: Long = 1542349558L

    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        val b = binding as AbstractDialogMessageBinding
        val budgetItem = holder.budgetItem
        // For example, a row at adapter position 0 asks the holder for the item at position -1.
        // The row is centred only when that lookup returns null and the holder has no budget item.
        val fixPaddingAsFirstItem =
            budgetItem == null && holder.getItemAt(holder.bindingAdapterPosition - 1) == null
        // When the row is not centred, its translation is set back to zero. A recycled row may
        // still carry an offset from an earlier centred bind.
        if (fixPaddingAsFirstItem) {
            // Once, after the first layout: centre the row vertically in its container.
            b.root.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, bottom: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    // The listener removes itself before acting, so it runs once. Without this,
                    // every later relayout would shift the row again, and each bind would leave
                    // another listener attached.
                    v.removeOnLayoutChangeListener(this)
                    // Integer division, then converted to float. For example, a container of
                    // height 801 and a row of height 200 give (601 / 2) = 300. A row taller than
                    // its container gets a negative offset.
                    v.translationY = ((holder.container.height - v.height) / 2).toFloat()
                }
            })
        } else {
            // Reset translation
            b.root.translationY = 0f
        }
        val declineErrorSpec = decline.declineReason
        val title = declineErrorSpec.title ?: decline.declineTitle
        val message = declineErrorSpec.subtitle ?: decline.declineDescription
        // show title
        b.title.visibility = if (title !== null) View.VISIBLE else View.GONE
        // When the text is null, the view is hidden and its old text is left as it was.
        if (title !== null) {
            b.title.text = title
        }

        // show message
        b.message.visibility = if (message !== null) View.VISIBLE else View.GONE
        if (message !== null) {
            b.message.text = message
        }

        // show image
        if (declineErrorSpec.hasImage()) {
            b.image.visibility = View.VISIBLE
        } else {
            b.image.visibility = View.GONE
        }
        // Visibility comes from hasImage() alone. A null imageRes leaves whatever drawable the
        // view already holds.
        val imageResource = declineErrorSpec.errorSpec.imageRes
        imageResource?.let {
            b.image.setImageResource(it)
        }

        val errorSpec = declineErrorSpec.errorSpec

        val primaryButton = b.buttonPrimary
        val secondaryButton = b.buttonSecondary
        val tertiaryButton = b.buttonTertiary
        val buttonSecondaryAddOn = b.buttonSecondaryAddOn
        when {
            // Shows the primary and secondary buttons. A null text leaves that button's current
            // label unchanged.
            errorSpec.primaryAction == NoActivities && declineErrorSpec == DeclineReason.LOCAL_KYC_TIMEOUT_FAILURE -> {
                primaryButton.visibility = View.VISIBLE
                secondaryButton.visibility = View.VISIBLE
                tertiaryButton.visibility = View.GONE
                buttonSecondaryAddOn.visibility = View.GONE
                errorSpec.primaryText?.run {
                    primaryButton.text = this
                }
                errorSpec.secondaryText?.run {
                    secondaryButton.text = this
                }
                // Posted rather than run now, so it runs after this bind returns. This branch
                // passes 0, while the SELECT_PAY_CYCLE branch passes 1.
                secondaryButton.post(WidthSyncRunnable(b, 0))
            }

            // Hides the primary button. The text is shifted one button down: primaryText goes on
            // the secondary button, secondaryText on the add-on and tertiaryText on the tertiary
            // button.
            errorSpec.primaryAction == NoActivities && declineErrorSpec == DeclineReason.SELECT_PAY_CYCLE -> {
                primaryButton.visibility = View.GONE
                secondaryButton.visibility = View.VISIBLE
                buttonSecondaryAddOn.visibility =
                    if (declineItemConfiguration.shouldShowManualPCDChatSupport) View.VISIBLE else View.GONE
                tertiaryButton.visibility = View.VISIBLE
                errorSpec.primaryText?.run {
                    secondaryButton.text = this
                }
                errorSpec.secondaryText?.run {
                    buttonSecondaryAddOn.text = this
                }
                errorSpec.tertiaryText?.run {
                    tertiaryButton.text = this
                }
                buttonSecondaryAddOn.post(WidthSyncRunnable(b, 1))
            }

            else -> {
                // Only NAME_CONFLICT with a NoActivities primary action uses the primary button.
                // Every other reason puts its primary text on the secondary button instead.
                val isNameConflict =
                    errorSpec.primaryAction == NoActivities && declineErrorSpec == DeclineReason.NAME_CONFLICT
                primaryButton.visibility = if (isNameConflict) View.VISIBLE else View.GONE
                secondaryButton.visibility =
                    if (!isNameConflict && declineErrorSpec.hasPrimaryAction()) View.VISIBLE else View.GONE
                errorSpec.primaryText?.run {
                    if (isNameConflict) {
                        primaryButton.text = this
                    } else {
                        secondaryButton.text = this
                    }
                }
                // The tertiary button shows the spec's secondaryText, and only when the reason has
                // a secondary action.
                tertiaryButton.visibility = if (declineErrorSpec.hasSecondaryAction()) View.VISIBLE else View.GONE
                errorSpec.secondaryText?.run {
                    tertiaryButton.text = this
                }
                b.buttonSecondaryAddOn.visibility = View.GONE
            }
        }
    }
}
