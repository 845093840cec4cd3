package common

import androidx.navigation.AnimBuilder
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import kotlin.jvm.internal.Lambda

/**
 * The navigation-options lambda built from a forward instruction (written from its caller,
 * platform.DispatchingFunction's kind 20). Kind 1 sets the instruction's transition as the four
 * animations, as app.bank.linking.DispatchingFunction1's kind 1 does (that class stays left out).
 */
class InstructionLambda(@JvmField val instruction: NavInstruction.To, @JvmField val kind: Int) :
    Lambda<Unit>(1), Function1<AnimBuilder, Unit> {

    override fun invoke(animations: AnimBuilder) {
        // NONE, PUSH and MODAL each set all four; no transition type leaves them as they were.
        when (instruction.transitionType) {
            NavInstruction.TransitionType.NONE -> {
                animations.enter = -1
                animations.exit = -1
                animations.popEnter = -1
                animations.popExit = -1
            }
            NavInstruction.TransitionType.PUSH -> {
                animations.enter = R.anim.transition_slide_in_right
                animations.exit = R.anim.transition_slide_out_left
                animations.popEnter = R.anim.transition_slide_in_left
                animations.popExit = R.anim.transition_slide_out_right
            }
            NavInstruction.TransitionType.MODAL -> {
                animations.enter = R.anim.transition_slide_in_bottom
                animations.exit = R.anim.transition_fade_out
                animations.popExit = R.anim.transition_slide_out_bottom
                animations.popEnter = R.anim.transition_fade_in
            }
            else -> Unit
        }
    }
}
