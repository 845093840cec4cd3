package ui.lazylist

import callbacks.ContentSlot
import constraints.ConstraintMath
import kotlin.jvm.internal.Lambda
import lazylayout.ItemMeasureScope
import lazylayout.ItemMeasureScopeImpl
import measurement.MeasuredLayout
import util.MapUtils

/**
 * Builds a layout from an available width and height, each grown by a fixed offset. Each grown
 * dimension is constrained against timeoutMillis, and layout is called with an empty map and the
 * caller's placement function. invoke unpacks untyped arguments into two Ints and a function and
 * then calls measure. Each value of kind takes the same steps.
 */
class MeasureLambda(
    val layoutHolder: ItemMeasureScope,
    val timeoutMillis: Long,
    val offsetX: Int,
    val offsetY: Int,
    val kind: Int
) : Lambda<Any?>(3), ContentSlot {

    fun measure(
        availableWidthPx: Int,
        availableHeightPx: Int,
        placement: Function1<Any?, Unit>
    ): MeasuredLayout = when (kind) {
        // layoutHolder is cast to ItemMeasureScopeImpl, so any other ItemMeasureScope throws
        // ClassCastException.
        0 -> {
            // The offset is added before constraining, so availableWidthPx 100 with offsetX 16
            // constrains 116.
            val width = ConstraintMath.constrainWidth(
                availableWidthPx + offsetX,
                timeoutMillis
            )
            val height = ConstraintMath.constrainHeight(
                availableHeightPx + offsetY,
                timeoutMillis
            )
            (layoutHolder as ItemMeasureScopeImpl).layout(
                width,
                height,
                MapUtils.emptyMap(),
                placement
            )
        }
        else -> {
            val width = ConstraintMath.constrainWidth(
                availableWidthPx + offsetX,
                timeoutMillis
            )
            val height = ConstraintMath.constrainHeight(
                availableHeightPx + offsetY,
                timeoutMillis
            )
            (layoutHolder as ItemMeasureScopeImpl).layout(
                width,
                height,
                MapUtils.emptyMap(),
                placement
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        availableWidthPx: Any?,
        availableHeightPx: Any?,
        placement: Any?
    ): Any? = when (kind) {
        // A non-Number argument throws. toInt truncates, so 12.9 becomes 12. The placement cast is
        // unchecked, so a wrong function type fails only when it is called.
        0 -> measure(
            (availableWidthPx as Number).toInt(),
            (availableHeightPx as Number).toInt(),
            placement as Function1<Any?, Unit>
        )
        else -> measure(
            (availableWidthPx as Number).toInt(),
            (availableHeightPx as Number).toInt(),
            placement as Function1<Any?, Unit>
        )
    }
}
