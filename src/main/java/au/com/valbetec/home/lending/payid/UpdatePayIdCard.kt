package au.com.valbetec.home.lending.payid

import app.databinding2.ConfirmationBindingBase
import au.com.valbetec.data.lending.PayIdInformationResponse
import java.util.Locale

/** Fills the older PayID screen's card from the loaded details: the PayID, the reference and the amount ("$25.00"). */
class UpdatePayIdCard(private val binding: ConfirmationBindingBase) : suspend (PayIdInformationResponse?) -> Unit {
    override suspend fun invoke(details: PayIdInformationResponse?) {
        details ?: return
        binding.secondText.text = details.payId
        binding.thirdText.text = details.payIdReference
        binding.fourthText.text = "$" + String.format(Locale.ROOT, "%.2f", details.amount)
    }
}
