package app.theme

import android.content.Context
import theme.ThemeColors

/** The colour the current theme gives this attribute (the repayment cards' styles). */
fun Int.resolveThemeColor(context: Context): Int = ThemeColors.resolveColor(this, context)
