/*
 * Pairs a run state with an id; ids compare by content and states by reference, and the hash
 * combines both.
 */
package app.core

import status.RunState

class IdAndState
(@JvmField val state: RunState, @JvmField val id: String) {
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is IdAndState) {
            return false
        }

        val temp: IdAndState = o
        if (this.id != temp.id) {
            return false
        }
        // States must be the same instance, so an equal but separate RunState object makes the
        // pairs unequal.
        return this.state === temp.state
    }

    override fun hashCode(): Int {
        val temp: Int = id.hashCode()
        return temp * 31 + state.hashCode()
    }

    override fun toString(): String {
        return "IdAndState(id=" + this.id + ", state=" + this.state + ")"
    }
}
