/*
 * Places a measured child at the origin of its parent, with kind choosing the placement call.
 * place ignores layout direction, placeRelative mirrors in right-to-left layouts, placeWithLayer
 * places it on its own layer, and kind 5 mirrors by hand.
 */
package app.animation

import com.google.crypto.tink.internal.ComposeShared
import layout.Placeable
import layout.PlacementScope
import unit.IntOffset
import unit.LayoutDirection

class PlaceLambda(
    val placeable: Placeable,
    val kind: Int,
) : (PlacementScope) -> Unit {

    fun place(scope: PlacementScope) {
        when (kind) {
            0 -> PlacementScope.place(scope, placeable, 0, 0)
            1 -> PlacementScope.place(scope, placeable, 0, 0)
            2 -> PlacementScope.place(scope, placeable, 0, 0)
            3 -> PlacementScope.place(scope, placeable, 0, 0)
            4 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            // Kind 5 mirrors only when the parent is not left-to-right and has nonzero width; x is
            // parent width minus child width, so a child 100 wide in a parent 300 wide lands at x
            // 200, with y 0.
            5 -> if (PlacementScope.parentLayoutDirection(scope) != LayoutDirection.Ltr &&
                PlacementScope.parentWidth(scope) != 0
            ) {
                // Mirror the x position inside a right-to-left parent.
                val offset = ComposeShared.intOffset(
                    PlacementScope.parentWidth(scope) - placeable.width - 0L.toInt(),
                    IntOffset.y(0L),
                )
                PlacementScope.handleFrameOfReference(scope, placeable)
                placeable.placeAt(IntOffset.plus(offset, placeable.apparentToRealOffset), 0.0f, null)
            } else {
                PlacementScope.handleFrameOfReference(scope, placeable)
                // Otherwise the child goes at the origin; either path adds apparentToRealOffset
                // and calls handleFrameOfReference first.
                placeable.placeAt(IntOffset.plus(0L, placeable.apparentToRealOffset), 0.0f, null)
            }
            6 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            7 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            8 -> PlacementScope.place(scope, placeable, 0, 0)
            9 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            10 -> PlacementScope.place(scope, placeable, 0, 0)
            11 -> PlacementScope.place(scope, placeable, 0, 0)
            12 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            13 -> PlacementScope.placeWithLayer(scope, placeable, 0, 0)
            else -> PlacementScope.placeRelative(scope, placeable, 0, 0)
        }
    }

    override fun invoke(scope: PlacementScope) {
        place(scope)
    }
}
