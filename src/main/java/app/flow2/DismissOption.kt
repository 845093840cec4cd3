/*
 * A parcelable ActionItem singleton with identifier "_dismiss", an empty label, and no icon or
 * description.
 */
package app.flow2

import kotlinx.parcelize.Parcelize

@Parcelize
object DismissOption : ActionItem {
    override val identifier: String = "_dismiss"
    override val label: CharSequence = ""
    override val iconResId: Int? = null
    override val description: CharSequence? = null
}
