/*
 * Float tensor with a zeroed buffer sized by its shape's element count.
 */
package app.inference

import tensors.ShapeUtils

class Tensor(var shape: IntArray) {
    var size: Int
    var data: FloatArray

    init {
        size = ShapeUtils.elementCount(shape)
        data = FloatArray(size)
    }
}
