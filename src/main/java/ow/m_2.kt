package ow

import java.lang.reflect.Method

/**
 * A mutable property found by ah.j_2: b() its getter, c() its setter, each called on a receiver. The
 * setter is not called with null (a value never stored): on a store just cleared it would change
 * nothing, and a setter that takes no null (SecureUserPrefs.setConsentState) would throw.
 */
class m_2<T, V>(private val getter: Method, private val setter: Method) {
    fun b() = Call(getter)
    fun c() = Call(setter)

    class Call(private val method: Method) {
        fun call(receiver: Any?, vararg args: Any?): Any? =
            if (args.any { it == null }) null else method.invoke(receiver, *args)
    }
}
