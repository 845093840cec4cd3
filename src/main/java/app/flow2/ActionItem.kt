/*
 * A parcelable dialog choice with an identifier, optional icon, label and optional description.
 */
package app.flow2

import android.os.Parcelable

interface ActionItem : ActionType, Parcelable {

    val identifier: String
    val iconResId: Int?
    val label: CharSequence
    val description: CharSequence?
}
