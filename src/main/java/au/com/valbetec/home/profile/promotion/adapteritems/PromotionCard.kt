package au.com.valbetec.home.profile.promotion.adapteritems

import au.com.valbetec.R
import app.databinding2.TwoTextBinding
import adapters.BudgetViewHolder
import androidx.databinding.ViewDataBinding
import app.base.AbstractBase

data class PromotionCard(
    val promotionTitle: String,
    val promotionMessage: String
) : AbstractBase() {
    override val layoutId: Int = R.layout.row_promotion_card
    /**
     * Every PromotionCard has this same fixed id, whatever its title and message.
     */
    override val id: Long = 703571244L

    // The row's binding (PromotionBinding) passes the message as text1 and the title as text2.
    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        (binding as TwoTextBinding).text2.text = promotionTitle
        binding.text1.text = promotionMessage
    }
}
