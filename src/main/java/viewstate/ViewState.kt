package viewstate

/**
 * The state a screen's view model holds and its screen binds: an immutable value that a reducer
 * replaces with a new one.
 */
interface ViewState
