/*
 * Places measured children for one layout pass, with a mode fixed by the constructor used. The
 * fields are typed Any, and invoke casts them back to the types that mode's constructor accepted.
 * Mode 0 walks a placeable array, pairing each with a horizontal position from an IntArray. Mode 1
 * asks a callback for one placeable's position from the space left over and the layout direction.
 */
package app.lambda

import kotlin.jvm.internal.Lambda

/**
 * Placement block for measured children.
 *
 * Mode 0 places an array of placeables at the given positions, aligning each one
 * across the available size; mode 1 places a single placeable at the offset
 * returned by the source's alignment callback.
 */
class PlacementLambda private constructor(
    @JvmField val source: Any,
    @JvmField val item: Any,
    @JvmField val offset: Int,
    @JvmField val extra: Int,
    @JvmField val layoutSource: Any,
    @JvmField val mode: Int,
) : Lambda<Unit>(1),
    Function1<j2.y0_2, Unit> {
    /**
     * Builds mode 1; offset and extra are the available sizes that the placeable's a and b are
     * subtracted from.
     */
    constructor(
        source: CommitTaskState,
        offset: Int,
        item: j2.z0_2,
        extra: Int,
        layoutSource: j2.n0_2,
    ) : this(
        source = source,
        item = item,
        offset = offset,
        extra = extra,
        layoutSource = layoutSource,
        mode = 1,
    )

    /**
     * Builds mode 0; layoutSource must have an entry for every placeable in source.
     */
    constructor(
        source: Array<j2.z0_2>,
        item: OblaViaDetailAltState,
        offset: Int,
        layoutSource: IntArray,
    ) : this(
        source = source,
        item = item,
        offset = offset,
        extra = 0,
        layoutSource = layoutSource,
        mode = 0,
    )

    override fun invoke(p1: j2.y0_2) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val p = source as Array<j2.z0_2>
                val bias = item as OblaViaDetailAltState
                val positions = layoutSource as IntArray
                for ((n, placeable) in p.withIndex()) {
                    val s =
                        (placeable.D() as? PlaceholderInfo)?.alignment
                    val position =
                        if (s != null) {
                            // With offset 100 and a placeable b of 40, the alignment is given 60
                            // as the free space, with a left-to-right direction.
                            s.b(offset - placeable.b, f3.k_2.Ltr)
                        } else {
                            (bias.defaultAlignment as n1.g_2).a(0, offset - placeable.b)
                        }
                    j2.y0_2.d(
                        p1,
                        placeable,
                        positions[n],
                        position,
                    )
                }
            }
            else -> {
                val fn = (source as CommitTaskState).alignmentCallback
                val placeable = item as j2.z0_2
                val measureScope = layoutSource as j2.n0_2
                // With offset 200, a 50, extra 80 and b 30, the callback receives the pair 150 and
                // 50 packed by h.
                val offsetResult = fn.invoke(
                    f3.j_2(
                        l3.d_2.h(
                            offset - placeable.a,
                            extra - placeable.b,
                        ),
                    ),
                    measureScope.layoutDirection,
                )
                val position = (offsetResult as f3.h_2).a
                j2.y0_2.e(p1, placeable, position)
            }
        }
    }
}
