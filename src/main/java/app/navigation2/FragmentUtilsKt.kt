package app.navigation2

import app.flow2.BaseScreenFragment

/**
 * Closes the host activity and every activity below it that shares its task affinity.
 */
fun BaseScreenFragment<*, *, *>.finishAffinity() {
    requireActivity().finishAffinity()
}

/** [finishAffinity] under the name the insights screens' back handling calls. */
fun BaseScreenFragment<*, *, *>.finishAffinity2() = finishAffinity()
