/*
 * Models navigation requests as a sealed set, so any exhaustive when over NavInstruction must
 * handle both To and Back.
 */
package au.com.valbetec.arch.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

sealed class NavInstruction {
    data class To(
        val direction: NavDirections,
        val transitionType: TransitionType? = TransitionType.PUSH,
        val sharedElementId: List<Int>? = null,
        val extraArguments: Bundle? = null
    ) : NavInstruction()

    /**
     * Both fields have defaults, so Back() alone carries no target and inclusive false.
     */
    data class Back(
        val targetId: Int? = null,
        val inclusive: Boolean = false
    ) : NavInstruction()

    enum class TransitionType {
        NONE,
        PUSH,
        MODAL
    }
}
