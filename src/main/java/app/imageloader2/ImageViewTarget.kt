/*
 * Binds the animatable target to one ImageView and reads its current drawable; equality and hash
 * depend only on that view.
 */
package app.imageloader2

import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageViewTarget(val view: ImageView) : AnimatableImageTarget() {
    override fun getDrawable(): Drawable? = view.drawable

    override fun equals(other: Any?) = (this === other) || ((other is ImageViewTarget) && (view == other.view))

    override fun hashCode() = view.hashCode()
}
