package app.kyc.licence

import au.com.valbetec.home.lending.eligibility.kyc.KycDispatchFunction

class DriversLicenceStateLambda(
	val viewModel: DriversLicenceStateViewModel
) : (DriversLicenceState) -> Unit {
	/**
	 * Each tap pushes the chosen state into the view model's state through a KycDispatchFunction.
	 */
	override fun invoke(state: DriversLicenceState) {
		viewModel.setState(KycDispatchFunction(state, 1))
	}
}
