package platform

import androidx.navigation.NavAction as NavEntry
import androidx.navigation.NavOptionsBuilder
import au.com.valbetec.arch.navigation.NavInstruction.To
import au.com.valbetec.data.model.user.UserBankingDetails
import au.com.valbetec.home.blocker.ConsentRevokedBlockerViewModel.State as ConsentRevokedBlockerViewModelState
import common.InstructionLambda
import kotlin.jvm.internal.Lambda
import options.EntryOptionsLambda

// One Function1 shared by several lambdas; [branch] selects which body runs.
class DispatchingFunction(@JvmField val branch: Int, @JvmField val rest1: Any?, @JvmField val rest2: Any?) :
	Lambda<Any?>(1), Function1<Any?, Any?> {
	/**
	 * Each branch casts its argument and rest fields to the types that branch expects, so a wrong
	 * pairing of branch and arguments fails with a ClassCastException.
	 */
	override fun invoke(p1: Any?): Any? {
		when (branch) {
			20 -> {
				invoke(p1 as NavOptionsBuilder)
				return Unit
			}
			22 -> {
				val state = p1 as ConsentRevokedBlockerViewModelState
				return state.copy(consentStatus = (rest1 as UserBankingDetails).consentStatus, primaryBankId = rest2 as String)
			}
			// The other kinds' roles need types the build does not hold: they are in DispatchingFunctionRoles (left out).
			else -> TODO("kind $branch is in DispatchingFunctionRoles")
		}
	}

	operator fun invoke(p1: NavOptionsBuilder) {
		when (branch) {
			else -> {
				val f = (rest1 as NavEntry).navOptions
				if (f != null) {
					// The entry's own options are applied first. The animation from the
					// instruction is applied last.
					p1.launchSingleTop = f.shouldLaunchSingleTop()
					p1.popUpTo(f.popUpToId, EntryOptionsLambda(f, 0))
					p1.anim(EntryOptionsLambda(f, 1))
				}
				p1.anim(InstructionLambda(rest2 as To, 1))
			}
		}
	}
}
