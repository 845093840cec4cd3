/*
 * Copies a KYC summary into the summary card views, and a null summary leaves the views as they
 * are.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.databinding2.SummaryCardsBinding

internal class SummaryBinder(private val binding: SummaryCardsBinding) {
  fun bind(summary: KYCSummaryViewModel.Summary?) {
    summary?.let {
      binding.detailView8.text = it.name
      binding.detailView4.text = it.dob
      binding.detailView3.text = it.currentAddress
      // The previous address rows only show when the value holds an actual address
      binding.detailView10.isVisible = it.previousAddress.any(Char::isLetter)
      binding.detailView11.isVisible = it.previousAddress.any(Char::isLetter)
      binding.detailView11.text = it.previousAddress
      binding.detailView12.text = it.state
      binding.detailView6.text = it.licenceNumber
      // The licence card rows show only when the card number has non-blank text, and both label
      // and value are hidden otherwise, so a blank number leaves no empty row.
      if (it.licenceCardNumber.isNotBlank()) {
        binding.detailView1.isVisible = true
        binding.detailView5.isVisible = true
        binding.detailView5.text = it.licenceCardNumber
      } else {
        binding.detailView1.isGone = true
        binding.detailView5.isGone = true
      }
      binding.detailView9.text = it.passportNumber
      binding.detailView2.text = it.countryName
      binding.detailView7.text = it.medicareNumber
    }
  }
}
