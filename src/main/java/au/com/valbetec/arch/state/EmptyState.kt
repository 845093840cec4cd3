/*
 * A BaseState whose only field has a default, so EmptyState() needs no arguments.
 */
package au.com.valbetec.arch.state

import app.state.BaseState

data class EmptyState(
    val emptyValue: String = ""
) : BaseState
