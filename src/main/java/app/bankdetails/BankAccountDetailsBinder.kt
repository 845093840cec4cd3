/*
 * Fills a settings row from an optional lending bank account: product type, masked number and bsb
 * go into the text views, and a drawable named after the institution id is loaded as the logo with
 * Glide. For a null account nothing is set and the fragment's postponed enter transition is not
 * started.
 */
package app.bankdetails

import app.databinding2.SettingsRowBinding
import au.com.valbetec.data.lending.BankAccountLending
import au.com.valbetec.home.lending.eligibility.bankdetails.EligibilityBankDetailsNewFragment
import com.bumptech.glide.Glide
import java.util.Locale

class BankAccountDetailsBinder(
    private val account: BankAccountLending?,
    private val binding: SettingsRowBinding,
    private val fragment: EligibilityBankDetailsNewFragment,
) {
    fun bind() {
        if (account != null) {
            binding.bankNameView.text = account.productType.orEmpty()
            binding.descriptionView.text = account.fullMaskedNumber.orEmpty()
            binding.footnoteView.text = account.bsb.orEmpty()
            // For example, the institution id "ABC" is looked up as "@drawable/abc" in the app's
            // package.
            val logoRequest = account.institutionId?.lowercase(Locale.getDefault())?.let { logoName ->
                val logoId = "@drawable/$logoName".let { resPath ->
                    binding.root.resources.getIdentifier(
                        resPath,
                        null,
                        binding.root.context.packageName,
                    )
                }

                Glide.with(binding.logoView)
                    .load(logoId)
                    .into(binding.logoView)
            }
            // Without an institution id no Glide request is made, so the logo view is cleared.
            if (logoRequest == null) {
                binding.logoView.setImageDrawable(null)
            }
            fragment.startPostponedEnterTransition()
        }
    }
}
