/*
 * Paints a fill of color and an optional brush at alpha in the node's shape, then calls a() on the
 * node scope. For any shape other than hj.a_2.j, the outline is built through SwitchLambda case 0
 * and reused while size, layout direction and shape stay the same. a0() clears that cache.
 */
package app.ui

import kotlin.jvm.internal.Ref

class CachedDrawModifier(var color: Long, var brush: u1.r_2?, var alpha: Float, var shape: u1.b1_2) : n1.m_2(), l2.o_2, l2.l1_2 {
    // packed NaN width and height: size not yet known
    var size = 9205357640488583168L
    var layoutDirection: f3.k_2? = null
    var cachedOutline: u1.s0_2? = null
    var lastShape: u1.b1_2? = null

    override fun a0() {
        size = 9205357640488583168L
        layoutDirection = null
        cachedOutline = null
        lastShape = null
        hk.a_2.P(this)
    }

    override fun d(drawScope: w1.e_2) {
        // An identity match with hj.a_2.j draws straight into the scope through w1.f_2 and never
        // touches the outline cache.
        if (shape === hj.a_2.j) {
            if (!u1.w_2.c(color, u1.w_2.l)) w1.f_2.j(drawScope, color, 0L, 0L, 0f, 126)
            brush?.let {
                w1.f_2.i(drawScope, it, 0L, 0L, alpha, null, 118)
            }
        } else {
            val rf = Ref.ObjectRef<u1.s0_2?>()
            val nodeScope = drawScope as l2.h0_2
            // A cache hit needs an equal size by t1.f_2.a, the very same layoutDirection instance
            // and a shape equal by ==.
            if (t1.f_2.a(nodeScope.g(), size) && nodeScope.layoutDirection === layoutDirection && lastShape == shape) rf.element = cachedOutline!!
            else hk.a_2.d0(this, SwitchLambda(rf, this, nodeScope, 0))
            cachedOutline = rf.element
            size = nodeScope.g()
            layoutDirection = nodeScope.layoutDirection
            lastShape = shape
            val outline: u1.s0_2 = rf.element!!
            if (!u1.w_2.c(color, u1.w_2.l)) androidx.compose.ui.graphics.a_2.r(drawScope, outline, color)
            brush?.let {
                androidx.compose.ui.graphics.a_2.q(drawScope, outline, it, alpha)
            }
        }
        (drawScope as l2.h0_2).a()
    }

    override fun K() {}
}
