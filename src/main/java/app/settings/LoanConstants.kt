package app.settings

/**
 * Fixed numbers the screens share (written from the callers: the budget rows' alpha values and
 * the day and month offsets of the budget date lists).
 */
object LoanConstants {
    const val UNIT_SCALE = 1f
    const val ALPHA_PT35 = 0.35f
    const val MINUS_ONE = -1
    const val MINUS_SIX = -6
    const val MINUS_THIRTEEN = -13
}
