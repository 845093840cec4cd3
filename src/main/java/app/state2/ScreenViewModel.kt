/*
 * Binds the base view model to EmptyState and adds no state or behaviour.
 */
package app.state2

import au.com.valbetec.arch.state.EmptyState

class ScreenViewModel(initialState: EmptyState) : BaseViewModel<EmptyState>(initialState){

}
