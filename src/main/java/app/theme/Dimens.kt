package app.theme

import android.content.Context
import androidx.annotation.DimenRes

/** A dimension resource in whole pixels, as the views size and pad themselves with it. */
fun dimenPx(@DimenRes resId: Int, context: Context): Int =
    context.resources.getDimensionPixelSize(resId)
