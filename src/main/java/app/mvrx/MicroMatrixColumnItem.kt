/*
 * Holds one selectable column: its name, its id and the user's mutable comment. It is parcelled in
 * the order id, name, comment, which MicroMatrixColumnItemCreator reads back.
 */
package app.mvrx

import android.os.Parcel
import android.os.Parcelable

class MicroMatrixColumnItem(
    val name: String,
    var comment: String,
    val id: Long
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Compares id, name and comment, so editing comment changes both equality and hash. That also
     * affects which column the adapter treats as selected.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MicroMatrixColumnItem

        if (id != other.id) return false
        if (name != other.name) return false
        if (comment != other.comment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + comment.hashCode()
        return result
    }

    /**
     * Writes id first even though the constructor takes it last; the creator reads with named
     * arguments in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            writeString(name)
            writeString(comment)
        }
    }

    companion object {
        @JvmField
        val CREATOR = MicroMatrixColumnItemCreator()
    }
}
