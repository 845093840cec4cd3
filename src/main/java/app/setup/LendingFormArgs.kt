package app.setup

import androidx.navigation.NavDirections

/**
 * A navigation action with its arguments, as the screens and NavInstruction name it: the
 * Navigation library's NavDirections under the name the code uses.
 */
interface LendingFormArgs : NavDirections
