/*
 * Builds a new i2_2 seeded with initial on every call, so no two calls share state.
 */
package app.ui

import app.ui.i2_2

class StoreFactory(
    val initial: Int,
) : () -> i2_2 {

    override fun invoke(): i2_2 = i2_2(initial)
}
