/*
 * Fills the PayID, bank transfer and amount views from a PayID information response. This happens
 * only for a non-null response whose status equals "Active" exactly; any other response leaves
 * every view unchanged.
 */
package app.payid.copy

import au.com.valbetec.data.lending.PayIdInformationResponse
import au.com.valbetec.home.lending.payid.PayIdInformationFragmentNew
import app.databinding2.PayIdBaseBinding

public fun PayIdInformationFragmentNew.payIdResponseBinder(
  it: PayIdInformationResponse?,
  binding : PayIdBaseBinding,
): Unit {
  if (it != null && it.status == "Active") {
    with (binding) {
      with (payIdSection) {
        messageText.setText(it.payId)
      }
      with (bankTransferSection) {
        firstText.setText(it.accountName)
        thirdText.setText(it.bsb)
        // secondText gets the account number and thirdText the BSB, so the view order differs from
        // the assignment order above.
        secondText.setText(it.accountNumber)
      }
      with (amountSection) {
        // The Float is appended after "$ ", so 12.5f shows as "$ 12.5" and 10f as "$ 10.0".
        amountText.setText(("$ " + args.repaymentAmount))
      }

    }

  }
  else {
    Unit
  }
}
