/*
 * Binds ThemeHolder to a ColorScheme subtype, adding no members of its own.
 */
package app.theme

import com.talsano.surveys.entities.survey.theme.ColorScheme
import app.ui.ThemeHolder

abstract class ColorSchemeBase<T: ColorScheme>: ThemeHolder<T>()
