package au.com.valbetec.home.lending.eligibility.kyc

import adapter.BindingItem
import adapter.BindingViewHolder
import au.com.valbetec.R
import databinding.LayoutKycDocumentTypeRowBinding
import androidx.databinding.ViewDataBinding

class KycDocumentTypeRowItem(
    val documentType: KycDocumentType,
) : BindingItem {
    override val layoutRes: Int = R.layout.layout_kyc_document_type_row
    /**
     * Every row has this same id, whatever its document type.
     */
    override val id: Long = 1151042004L

    override fun bind(binding: ViewDataBinding, holder: BindingViewHolder) {
        // Throws if the binding is not a LayoutKycDocumentTypeRowBinding; the layout declared
        // below must produce this binding.
        binding as LayoutKycDocumentTypeRowBinding
        binding.iconView.setImageResource(documentType.data.icon)
        binding.titleText.setText(documentType.data.title)
        binding.subtitleText.setText(documentType.data.recommendationText)
        binding.chevronView.setImageResource(documentType.data.recommendIcon)
    }
}
