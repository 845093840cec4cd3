/*
 * Binds one licence state to a single-button row: the button shows the state's name, and a click
 * hands that state to the callback, which stores it as the view model's selection.
 */
package app.kyc.licence

import au.com.valbetec.R
import app.databinding2.SingleButtonBinding2
import app.adapter.BudgetItem
import adapters.BudgetViewHolder
import androidx.databinding.ViewDataBinding

class StateListItem(
	val state: DriversLicenceState,
	val stateSelectedCallback: DriversLicenceStateLambda
) : BudgetItem {
	override val layoutId: Int = R.layout.layout_list_state

	override val id: Long = 195066649L

	override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
		// Smart cast that throws ClassCastException unless the binding inflated from layoutId is a
		// SingleButtonBinding2, so the layout and the binding type must change together.
		binding as SingleButtonBinding2
		binding.bindView(
			state,
			stateSelectedCallback
		)
	}

	private fun SingleButtonBinding2.bindView(
		item: DriversLicenceState,
		onClick: DriversLicenceStateLambda
	) {
		actionButton.setText(item.stateName)
		actionButton.setOnClickListener {
			onClick(item)
		}
	}
}
