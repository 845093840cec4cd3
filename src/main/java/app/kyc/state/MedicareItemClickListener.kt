/*
 * Handles a card colour chosen from the dropdown: shows the matching card image, clears the typed
 * and saved expiry when the colour changes, then saves the colour and copies it into the view
 * model's state.
 */
package app.kyc.state

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import au.com.valbetec.home.lending.eligibility.kyc.medicare.MedicareDetailsFragment
import app.databinding2.FormBaseBinding2

internal class MedicareItemClickListener(
    private val binding: FormBaseBinding2,
    private val fragment: MedicareDetailsFragment,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        adapterView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // The chosen item's view must be a TextView; its text is the colour name that is compared
        // and saved.
        val cardType = (view as TextView).text.toString()
        fragment.showCardImage(cardType, binding)

        // A different card colour invalidates the previously chosen expiry date
        if (fragment.colourPrefs.medicareColour != cardType) {
            binding.thirdInput.setText("")
            fragment.colourPrefs.medicareExpiryDay = 0
            fragment.colourPrefs.medicareExpiryMonth = 0
            fragment.colourPrefs.medicareExpiryYear = 0
        }

        // Saved only after the comparison above, which needs the previous colour.
        fragment.colourPrefs.medicareColour = cardType

        // Kind 1 takes the reducer's non-load branch, which only copies the saved colour into
        // state.
        fragment.viewModel.setState(MedicareStateReducer(fragment.viewModel, 1))
    }
}
