/*
 * Bundles the per-column inputs used while binding one inflated column view.
 */
package app.mvrx

import android.view.View

data class ColumnBindingData(
    val columnView: View,
    val columnItem: MicroMatrixColumnItem,
    val isSelected: Boolean,
    val isCommentAvailable: Boolean,
    val commentLabel: String,
    val commentHint: String
)
