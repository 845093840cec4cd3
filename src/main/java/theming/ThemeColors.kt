package theming

import android.content.Context
import com.google.android.material.color.MaterialColors

/**
 * The colour the context's theme gives [attr] (written from its caller, StatusAndNavigationBarStyler);
 * 0 when the theme sets none.
 */
fun resolveAttrColor(attr: Int, context: Context): Int = MaterialColors.getColor(context, attr, 0)
