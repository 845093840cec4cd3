package viewmodel

import app.state2.BaseViewModel

/** The KYC forms' view model base, under the name they import: BaseViewModel. */
typealias StateViewModel<S> = BaseViewModel<S>
