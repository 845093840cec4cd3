/*
 * Implements a flow collector whose behaviour is picked by an integer tag, with the untyped
 * primary and secondary fields cast to whatever that tag needs. Tags 8 to 15 read one field from a
 * fragment's current view-model state and forward it to the primary collector. Tag 17 pairs each
 * value with a running index. Tags not matched in emit treat the value as a count and send a
 * single START signal. The Ref objects passed in hold state that persists across emits and is
 * shared with whoever created them.
 */
package app.flow

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel.State as OblaViaState
import au.com.valbetec.basiq.views.fragments.OblaViaRequestNewBankFragment
import au.com.valbetec.home.evreto.EvreToSendCodeFragment
import au.com.valbetec.home.evreto.EvreToVerifyCodeFragment
import au.com.valbetec.home.evreto.EvreToViewModel.State as EvreToState
import au.com.valbetec.home.lending.cashoutflow.CashOutContainerFragment
import au.com.valbetec.home.lending.cashoutflow.CashOutRepaymentsFragment
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryShortFragment
import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel.State as CashOutState
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment
import kotlinx.coroutines.flow.SharingCommand as SharingSignal
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import kotlin.jvm.internal.Ref

/**
 * The unchecked casts are needed because primary and secondary are stored as Any and only get a
 * type once the tag is known.
 */
@Suppress("UNCHECKED_CAST")
class CollectingEmitter(
    val tag: Int,
    val primary: Any,
    val secondary: Any,
) : ValueCollector<Any?> {
    /**
     * Reached from emit for unmatched tags, with the value truncated to Int. Primary must be a
     * BooleanRef flag and secondary the downstream collector. With counts 0, 2, 3, START goes out
     * only on 2.
     */
    suspend fun emitStartOnce(count: Int) {
        // Zero or negative counts leave the flag untouched, so a later positive count can still
        // send START.
        if (count <= 0) {
            return
        }
        val started = primary as Ref.BooleanRef
        if (started.element) {
            return
        }
        // The flag is set before emitting, so it stays set even if the downstream emit throws.
        started.element = true
        (secondary as ValueCollector<Any?>).emit(SharingSignal.START)
    }

    /**
     * Tags 8 to 15 ignore the incoming value and read the fragment's state as it is at the moment
     * of the emit.
     */
    override suspend fun emit(value: Any?) {
        when (tag) {
            8 -> (primary as ValueCollector<Any?>).emit(
                ((secondary as OblaViaRequestNewBankFragment).viewModel.currentState as OblaViaState).isOtherBankSubmissionSuccess
            )

            9 -> (primary as ValueCollector<Any?>).emit(
                ((secondary as EvreToSendCodeFragment).viewModel.currentState as EvreToState).phoneNumber
            )

            10 -> (primary as ValueCollector<Any?>).emit(
                ((secondary as EvreToVerifyCodeFragment).viewModel.currentState as EvreToState).phoneNumber
            )

            // Unlike the other state tags, a null repaymentOptions is skipped rather than
            // forwarded.
            11 -> {
                val collector = primary as ValueCollector<Any?>
                ((secondary as CashOutContainerFragment).viewModel.currentState as CashOutState).repaymentOptions
                    ?.let { collector.emit(it) }
            }

            12 -> (primary as ValueCollector<Any?>).emit(
                ((secondary as CashOutRepaymentsFragment).viewModel.currentState as CashOutState).shouldShowChatMenu
            )

            13 -> (primary as ValueCollector<Any?>).emit(
                ((secondary as CashOutSummaryFragment).viewModel.currentState as CashOutState).shouldShowChatMenu
            )

            14 -> (primary as ValueCollector<Any?>).emit(
                ((secondary as CashOutSummaryShortFragment).viewModel.currentState as CashOutState).shouldShowChatMenu
            )

            15 -> (primary as ValueCollector<Any?>).emit(
                ((secondary as CashOutSummaryTRAFragment).viewModel.currentState as CashOutState).shouldShowChatMenu
            )

            // Each value is paired with the count read before incrementing, so a then b arrive as
            // IndexedValue(0, a) and IndexedValue(1, b).
            17 -> {
                val counter = secondary as Ref.IntRef
                val index = counter.element
                counter.element = index + 1
                // The index only turns negative after the counter wraps past Int.MAX_VALUE, and
                // then the collection fails instead of emitting a negative index.
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                (primary as ValueCollector<Any?>).emit(IndexedValue(index, value))
            }

            // The interaction, position, paging, tracking and stored-setting roles need types the build does not hold.
            0, 1, 2, 3, 4, 5, 6, 7, 16 -> TODO("tag $tag is in CollectingEmitterRoles")
            else -> emitStartOnce((value as Number).toInt())
        }
    }
}
