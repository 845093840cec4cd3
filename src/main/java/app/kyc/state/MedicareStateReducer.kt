/*
 * Builds the next Medicare form state from the current one. The load kind turns the saved
 * preferences into the number, position and expiry fields, writing today's date back when no
 * expiry is saved; any other kind only copies the saved colour into state. The view model applies
 * the load kind at construction and the colour click listener applies kind 1.
 */
package app.kyc.state

import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.kyc.medicare.MedicareDetailsViewModel.State
import dates.formatDate
import app.flow.input.CardNumberField
import app.flow.input.DateField
import app.flow.input.PositionField
import java.util.Calendar
import kotlin.math.max
import numbers.twoDigits
import text.textResource

/**
 * kind picks the branch in reduce; only LOAD_SAVED_USER_PREFERENCES has its own case.
 */
internal class MedicareStateReducer(private val viewModel: MedicareDetailsViewModel, private val kind: Int) :
    (State) -> State {

    override fun invoke(state: State): State =
        reduce(state)

    // Kind 0 fills the form from the saved preferences; any other kind refreshes the chosen colour
    private fun reduce(state: State): State {
        return when (kind) {
            LOAD_SAVED_USER_PREFERENCES -> {
                val form = viewModel.colourPrefs
                state.copy(
                    medicareCardNumber = CardNumberField(
                        form.medicareNumber.orEmpty(),
                        textResource(R.string.hint_card_number).toString()
                    ),
                    medicareCardPosition = PositionField(
                        form.medicarePosition.orEmpty(),
                        textResource(R.string.hint_position_on_card).toString()
                    ),
                    medicareCardDate = DateField(
                        when {
                            // A month of 0 means no saved expiry, the value the colour click
                            // listener resets to.
                            form.medicareExpiryMonth != 0 -> {
                                // Calendar months start at 0, hence the minus one; max keeps a
                                // saved day of 0 from rolling a saved month 5 (May) back to the
                                // end of April.
                                Calendar.getInstance().apply {
                                    set(Calendar.DAY_OF_MONTH, max(1, form.medicareExpiryDay))
                                    set(Calendar.MONTH, form.medicareExpiryMonth - 1)
                                    set(Calendar.YEAR, form.medicareExpiryYear)
                                }
                            }

                            else -> {
                                // No saved expiry yet: default to today's date
                                Calendar.getInstance()
                                    .apply {
                                        // The default is saved too, so a later submit sends
                                        // today's day, month and year.
                                        form.medicareExpiryDay = this.get(Calendar.DAY_OF_MONTH)
                                        form.medicareExpiryMonth = twoDigits(
                                            this.get(Calendar.MONTH) + 1
                                        ).toInt()
                                        form.medicareExpiryYear = this.get(Calendar.YEAR)
                                    }
                            }
                        }.time.let { time ->
                            formatDate(
                                when (form.medicareColour) {
                                    // Green cards show month and year only, as the date picker
                                    // listener writes; the saved colour is compared with the
                                    // localised green string.
                                    textResource(R.string.green).toString() -> "MM/yyyy"
                                    else -> "dd/MM/yyyy"
                                },
                                time
                            )
                        },
                        textResource(R.string.hint_valid_to)
                    )
                )
            }

            else -> state.copy(
                medicareColour = viewModel.colourPrefs.medicareColour.toString()
            )
        }
    }

    companion object {
        /**
         * Any other value, such as the click listener's 1, takes the colour branch.
         */
        const val LOAD_SAVED_USER_PREFERENCES = 0
    }
}
