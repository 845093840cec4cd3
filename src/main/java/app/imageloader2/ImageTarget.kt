package app.imageloader2

import android.graphics.drawable.Drawable

/**
 * A target whose current drawable can be read (written from AnimatableImageTarget).
 */
interface ImageTarget {
    fun getDrawable(): Drawable?
}
