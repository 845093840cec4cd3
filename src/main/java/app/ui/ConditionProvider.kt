/*
 * Boolean check on an i2_2: mode 0 tests g() above zero, every other mode tests g() below f().
 */
package app.ui

import app.ui.i2_2

class ConditionProvider(
    val state: i2_2,
    val mode: Int,
) : () -> Boolean {

    override fun invoke(): Boolean = when (mode) {
        0 -> state.g() > 0
        else -> state.g() < state.f()
    }
}
