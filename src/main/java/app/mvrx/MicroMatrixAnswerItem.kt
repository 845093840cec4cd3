/*
 * Holds one matrix row's state: its columns, its comment settings, which column is selected and
 * whether the row is expanded. It writes that state to a Parcel, which
 * MicroMatrixAnswerItemCreator reads back in the same field order.
 */
package app.mvrx

import android.os.Parcel
import android.os.Parcelable

class MicroMatrixAnswerItem(
    val id: Long,
    val title: String,
    val columns: List<MicroMatrixColumnItem>,
    val commentAvailable: Boolean,
    val commentLabel: String,
    val commentHint: String,
    var selectedColumnId: Long?,
    var expanded: Boolean
) : Parcelable {
    /**
     * Returns null when selectedColumnId is null or matches no column. If two columns share an id,
     * the first one wins.
     */
    fun getSelectedColumn() = columns.firstOrNull { it.id == selectedColumnId }

    override fun describeContents() = 0

    /**
     * Compares all eight properties, including the mutable expanded and selectedColumnId, so
     * toggling a row or selecting a column changes its equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MicroMatrixAnswerItem

        if (id != other.id) return false
        if (title != other.title) return false
        if (columns != other.columns) return false
        if (commentAvailable != other.commentAvailable) return false
        if (commentLabel != other.commentLabel) return false
        if (commentHint != other.commentHint) return false
        if (selectedColumnId != other.selectedColumnId) return false
        return expanded == other.expanded
    }

    override fun hashCode(): Int {
        // Combines each property with a multiplier of 31, in the same order as equals; a null
        // selectedColumnId contributes 0.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + columns.hashCode()
        result = 31 * result + commentAvailable.hashCode()
        result = 31 * result + commentLabel.hashCode()
        result = 31 * result + commentHint.hashCode()
        result = 31 * result + (selectedColumnId?.hashCode() ?: 0)
        result = 31 * result + expanded.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The write order must match the read order in MicroMatrixAnswerItemCreator exactly,
            // since a Parcel carries no field names. The flags argument is not used.
            writeLong(id)
            writeString(title)
            writeList(columns)
            // Booleans are written as a 1 or 0 byte; any nonzero byte reads back as true.
            writeByte((if (commentAvailable) 1 else 0).toByte())
            writeString(commentLabel)
            writeString(commentHint)
            // writeValue records a type marker, so a null selection round-trips as null.
            writeValue(selectedColumnId)
            writeByte((if (expanded) 1 else 0).toByte())
        }
    }

    companion object {
        @JvmField
        val CREATOR = MicroMatrixAnswerItemCreator()
    }
}
