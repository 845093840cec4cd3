package ui.lazylist

import defaults.DefaultSpecs
import geometry.PackedOffset
import holders.HeldValue
import intervals.IntervalContent
import kotlin.jvm.internal.Lambda
import lazylayout.ItemProvider
import app.setup.EntryBinding
import runtime.StateValue

/**
 * Reads stateHolder.value on each call and turns it into a result chosen by kind. The value can be
 * wrapped in ItemList or IntervalContent, called as a provider factory, cast, repacked as a
 * PackedOffset, or filtered as bindings.
 */
class SwitchingThunk(
    val stateHolder: StateValue<*>,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    val colorValue: Long
        get() = when (kind) {
            4 -> (stateHolder.value as PackedOffset).packedValue
            else -> {
                val spec = DefaultSpecs.spec
                (stateHolder.value as PackedOffset).packedValue
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> ItemList(stateHolder.value as Function1<Any?, Unit>)
        1 -> (stateHolder.value as Function0<*>)() as ItemProvider
        2 -> IntervalContent(stateHolder.value as Function1<Any?, Unit>)
        3 -> stateHolder.value as Boolean
        4 -> PackedOffset(colorValue)
        5 -> PackedOffset(colorValue)
        6 -> stateHolder.value as HeldValue
        else -> (stateHolder.value as List<EntryBinding>).filter {
            it.descriptor.kind == "composable"
        }
    }
}
