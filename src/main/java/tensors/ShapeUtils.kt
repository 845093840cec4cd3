package tensors

/**
 * Shape arithmetic for app.inference's tensors. Written from Tensor, its only caller.
 */
object ShapeUtils {
    /** The number of elements a tensor of this shape holds: the product of its dimensions (1 for no dimensions). */
    @JvmStatic
    fun elementCount(shape: IntArray): Int = shape.fold(1) { count, dimension -> count * dimension }
}
