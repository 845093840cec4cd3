/*
 * A BaseState that also carries a timer start and a count.
 */
package app.state

interface ControllerState : BaseState {

    val timer: ConnectionResult

    val count: Int
}
