package app.flow2

import androidx.annotation.MenuRes

/**
 * A screen with its own options menu: the base inflates [menuResId] into the toolbar menu.
 */
interface OptionsMenuOwner {
    @get:MenuRes
    val menuResId: Int
}
