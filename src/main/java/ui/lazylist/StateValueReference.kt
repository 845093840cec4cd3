package ui.lazylist

import kotlin.jvm.internal.PropertyReference0Impl
import runtime.DerivedValue
import runtime.StateValue

/**
 * Bound reference to the `value` property of a state holder.
 */
class StateValueReference(state: DerivedValue) :
    PropertyReference0Impl(state, StateValue::class.java, "value", "getValue()Ljava/lang/Object;", 0) {

    /**
     * Reads the receiver's current value on every call. The receiver must be a StateValue.
     */
    override fun get(): Any? = (receiver as StateValue<*>).value
}
