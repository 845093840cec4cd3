/*
 * Holds one answer option of a multiple-choice question, together with the user's comment and
 * checked state, and can be written to a Parcel so a list of items can be saved in a Bundle. The
 * companion CREATOR, an AnswerItemCreator, rebuilds an item by reading the fields in the order
 * writeToParcel writes them. equals and hashCode use all seven fields, including the mutable
 * comment and checked.
 */
package micro.multiple

import android.os.Parcel
import android.os.Parcelable

/**
 * Because comment and checked are var and feed hashCode, editing either one changes the item's
 * hash.
 */
class AnswerItem(
    val id: Long,
    val title: String,
    val commentAvailable: Boolean,
    val commentLabel: String,
    val commentHint: String,
    var comment: String,
    var checked: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an instance of a subclass never equals an AnswerItem.
        if (AnswerItem::class.java != other?.javaClass) return false

        other as AnswerItem

        if (id != other.id) return false
        if (title != other.title) return false
        if (commentAvailable != other.commentAvailable) return false
        if (commentLabel != other.commentLabel) return false
        if (commentHint != other.commentHint) return false
        if (comment != other.comment) return false
        return checked == other.checked
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + commentAvailable.hashCode()
        result = 31 * result + commentLabel.hashCode()
        result = 31 * result + commentHint.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + checked.hashCode()
        return result
    }

    /**
     * The field order here must match createFromParcel in AnswerItemCreator; each boolean is
     * written as a single byte, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeByte(if (commentAvailable) 1 else 0)
        parcel.writeString(commentLabel)
        parcel.writeString(commentHint)
        parcel.writeString(comment)
        parcel.writeByte(if (checked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = AnswerItemCreator()
    }
}
