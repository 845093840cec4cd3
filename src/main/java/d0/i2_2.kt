/*
 * Keeps integer state in three holders: a starts from the constructor value, b at 0 and d at
 * Int.MAX_VALUE. g() reads a and f() reads d. d() returns field g, built on the check g() < f(),
 * and b() returns field h, built on g() > 0. a(), c() and e() pass straight to f.
 */
package d0

import app.ui.ConditionProvider

class i2_2(
    i: Int
) : f0.c2_2 {

    @JvmField
    val a: b1.p1_2 = com.bumptech.glide.b_2.u0(i)

    @JvmField
    val b: b1.p1_2 = com.bumptech.glide.b_2.u0(0)

    @JvmField
    val c: h0.m_2 = h0.m_2()

    @JvmField
    val d: b1.p1_2 = com.bumptech.glide.b_2.u0(Int.MAX_VALUE)

    @JvmField
    var e: Float = 0f

    @JvmField
    val f: f0.r_2 = f0.r_2(w.j0_2(this, 6))

    @JvmField
    val g: b1.k0_2 = kotlin.jvm.internal.p_2.U(ConditionProvider(this, 1))

    @JvmField
    val h: b1.k0_2 = kotlin.jvm.internal.p_2.U(ConditionProvider(this, 0))

    override fun a(): Boolean {
        return f.a()
    }

    override fun b(): Boolean {
        return h.value as Boolean
    }

    override suspend fun c(priority: r1_2, block: Function2<*, *, *>) {
        f.c(priority, block)
    }

    override fun d(): Boolean {
        return g.value as Boolean
    }

    override fun e(delta: Float): Float {
        return f.e(delta)
    }

    fun f(): Int {
        return d.f()
    }

    fun g(): Int {
        return a.f()
    }

    // Scrolls by the distance between the current value and [target].
    suspend fun h(target: Int): Any? {
        // With g() at 3 and a target of 10, the value passed is 7. A lower target gives a negative
        // delta.
        return com.bumptech.glide.b_2.y0(this, target - g())
    }

    companion object {
        @JvmField
        val i: k1.l_2

        init {
            k1.m_2.a
            i = k1.l_2(y.m_2.e, z.d2_2.Z)
        }
    }
}
