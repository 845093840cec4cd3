/*
 * Wraps BaseViewModel for the eligibility splash State, starting from the given initial state.
 */
package app.cashout2

import app.state2.BaseViewModel

import au.com.valbetec.home.lending.eligibility.overview.EligibilitySplashViewModel.State

class EligibilitySplashStateHolder(initialState: State) : BaseViewModel<State>(initialState)
