// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// a button's background with the platform's touch ripple over the given shape.
package drawables

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable

object DrawableUtils {
    fun buttonBackground(shape: Drawable, context: Context): Drawable =
        RippleDrawable(ColorStateList.valueOf(Color.argb(40, 0, 0, 0)), shape, null)
}
