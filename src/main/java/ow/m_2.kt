package ow

import java.lang.reflect.Method

/** A mutable property found by ah.j_2: b() its getter, c() its setter, each called on a receiver. */
class m_2<T, V>(private val getter: Method, private val setter: Method) {
    fun b() = Call(getter)
    fun c() = Call(setter)

    class Call(private val method: Method) {
        fun call(receiver: Any?, vararg args: Any?): Any? = method.invoke(receiver, *args)
    }
}
