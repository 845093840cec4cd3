package image.decode

import android.graphics.drawable.Drawable

/** The result returned by a [Decoder]. */
data class DecodedResult(
    val drawable: Drawable,
    val isPlaceholder: Boolean
)
