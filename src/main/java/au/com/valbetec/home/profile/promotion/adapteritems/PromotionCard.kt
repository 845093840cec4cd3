package au.com.valbetec.home.profile.promotion.adapteritems

import au.com.valbetec.R
import app.databinding2.TwoTextBinding
import listitems.BudgetItem
import listitems.BudgetViewHolder

data class PromotionCard(
    val promotionTitle: String,
    val promotionMessage: String
) : BudgetItem<TwoTextBinding> {
    override val layoutId: Int = R.layout.row_promotion_card
    /**
     * Every PromotionCard has this same fixed id, whatever its title and message.
     */
    override val id: Long = 703571244L

    override fun bind(binding: TwoTextBinding, holder: BudgetViewHolder) {
        binding.textPromotionTitle.text = promotionTitle
        binding.textPromotionMessage.text = promotionMessage
    }
}
