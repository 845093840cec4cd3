/*
 * Supplies the list of licence-issuing states for the picker and records which one the user taps.
 * The list is built once, in init, as StateListItem entries that each carry a
 * DriversLicenceStateLambda pointing back at this view model, so a tap on any item goes through
 * that lambda into setState. State.selectedState stays null until the first tap and afterwards
 * holds the latest choice in a ValueBox.
 */
package app.kyc.licence

import app.state2.BaseViewModel
import au.com.valbetec.R
import app.kyc.licence.DriversLicenceStateViewModel.State
import app.bank.linking.ValueBox
import app.state.BaseState

class DriversLicenceStateViewModel(initialState: State) : BaseViewModel<State>(initialState) {

	init {
		// One list item per Australian state and territory
		setState {
			copy(
				states = listOf(
					DriversLicenceState(
						R.string.new_south_wales_state,
						R.string.new_south_wales_state_code
					),
					DriversLicenceState(
						R.string.victoria_state,
						R.string.victoria_state_code
					),
					DriversLicenceState(
						R.string.queensland_state,
						R.string.queensland_state_code
					),
					DriversLicenceState(
						R.string.tasmania_state,
						R.string.tasmania_state_code
					),
					DriversLicenceState(
						R.string.south_australia_state,
						R.string.south_australia_state_code
					),
					DriversLicenceState(
						R.string.western_australia_state,
						R.string.western_australia_state_code
					),
					DriversLicenceState(
						R.string.northern_territory_state,
						R.string.northern_territory_state_code
					),
					DriversLicenceState(
						R.string.australian_capital_territory_state,
						R.string.australian_capital_territory_state_code
					)
				).map { StateListItem(it, DriversLicenceStateLambda(this@DriversLicenceStateViewModel)) }
			)
		}
	}

	/**
	 * Starts with no items and no selection; init fills states, and only the tap lambda sets
	 * selectedState.
	 */
	data class State(
		val states: List<StateListItem> = emptyList(),
		val selectedState: ValueBox<DriversLicenceState>? = null,
	) : BaseState
}
