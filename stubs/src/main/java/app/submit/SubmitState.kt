// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// how the submit bar shows: one button (enabled or not), hidden, or split into back and next.
package app.submit

sealed class SubmitState {
    class Standard(val isEnabled: Boolean) : SubmitState()
    object Hidden : SubmitState()
    class Split(val isNextPointAvailable: Boolean, val isEnabled: Boolean) : SubmitState()
}
