/*
 * Scale factor, transform origin and spring spec kept together as one value.
 */
package app.animation

import app.dispatch4.SpringSpec
import app.graphics.TransformOriginUtils

internal data class Scale(
    val scale: Float,
    val transformOrigin: TransformOriginUtils,
    val animationSpec: SpringSpec
)
