package app.budgeting

import app.state.Indeterminate

/** Reducer that replaces [loading] on [BudgetState] with the supplied [Indeterminate] value. */
class SetLoadingState(private val loading: Indeterminate) :
    (BudgetState) -> BudgetState {

    override fun invoke(state: BudgetState): BudgetState {
        // Every other field, including errorInstruction, is carried over unchanged.
        return state.copy(
            loading = loading,
        )
    }
}
