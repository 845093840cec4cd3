package app.kyc.licence

import app.bank.linking.ValueBox

class DriversLicenceStateLambda(
	val viewModel: DriversLicenceStateViewModel
) : (DriversLicenceState) -> Unit {
	/**
	 * Each tap pushes the chosen state into the view model's state (the merged KycDispatchFunction's
	 * kind 1: the state boxed, so that a null selection can still be stored).
	 */
	override fun invoke(state: DriversLicenceState) {
		viewModel.setState { copy(selectedState = ValueBox(state)) }
	}
}
