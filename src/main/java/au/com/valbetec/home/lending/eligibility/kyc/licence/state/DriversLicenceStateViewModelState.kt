package au.com.valbetec.home.lending.eligibility.kyc.licence.state

import app.kyc.licence.StateListItem
import app.bank.linking.ValueBox
import app.state.BaseState

/**
 * By default the list is empty and nothing is selected, until the view model supplies states.
 */
data class `DriversLicenceStateViewModel$State`(
    val states: List<StateListItem> = emptyList(),
    val selectedState: ValueBox? = null,
) : BaseState {
    // Reports the nested simple name "State".
    override fun toString(): String = "State(states=$states, selectedState=$selectedState)"
}
