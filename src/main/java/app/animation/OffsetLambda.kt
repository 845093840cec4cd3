/*
 * Measures a child and reports a size for layout. The size is the placeable's own width and
 * height, or zero when scope.U() is true and selector rejects stateHolder.g(). The packed value is
 * split into its upper 32 bits and f3.j_2.b, then passed with a0_2(placeable, 1) to g.e_2.t.
 */
package app.animation

import kotlin.jvm.internal.Lambda

class OffsetLambda(
    val selector: (Any?) -> Boolean,
    val stateHolder: z.w1_2
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        measureScope: Any?,
        measurable: Any?,
        constraints: Any?
    ): Any? {
        val scope = measureScope as j2.n0_2
        val placeable = (measurable as j2.k0_2).z((constraints as f3.a_2).a)

        val size: Long

        if (scope.U()) {
            val targetState = stateHolder.g()
            val enabled = selector(targetState)

            if (!enabled) {
                size = 0
            } else {
                size = l3.d_2.h(placeable.a, placeable.b)
            }
        } else {
            size = l3.d_2.h(placeable.a, placeable.b)
        }

        return g.e_2.t(scope, (size shr 32).toInt(), f3.j_2.b(size), a0_2(placeable, 1))
    }
}
