package au.com.valbetec.home.lending.eligibility.kyc

import adapters.BudgetViewHolder
import app.budget.UniqueDescriptiveID
import au.com.valbetec.R
import app.databinding2.IconRowBinding
import androidx.databinding.ViewDataBinding

class KycDocumentTypeRowItem(
    val documentType: KycDocumentType,
) : UniqueDescriptiveID {
    override val layoutId: Int = R.layout.layout_kyc_document_type_row
    /**
     * Each row's id is derived from its document type.
     */
    override val id: Long = 1151042004L * 31 + documentType.hashCode()

    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        // Throws if the binding is not a IconRowBinding; the layout declared
        // below must produce this binding.
        binding as IconRowBinding
        binding.iconView.setImageResource(documentType.data.icon)
        binding.titleText.setText(documentType.data.title)
        binding.subtitleText.setText(documentType.data.recommendationText)
        binding.chevronView.setImageResource(documentType.data.recommendIcon)
    }
}
