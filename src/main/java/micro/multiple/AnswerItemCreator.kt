/*
 * Rebuilds an AnswerItem from a Parcel, reading fields in the order AnswerItem.writeToParcel
 * writes them, and makes arrays for the Parcelable framework.
 */
package micro.multiple

import android.os.Parcel

class AnswerItemCreator : android.os.Parcelable.Creator<AnswerItem> {
        override fun createFromParcel(parcel: Parcel): AnswerItem {
            val id = parcel.readLong()
            // Each string is non-null asserted, so a null string here throws.
            val title = parcel.readString()!!
            val commentAvailable = parcel.readByte() != 0.toByte()
            val commentLabel = parcel.readString()!!
            val commentHint = parcel.readString()!!
            val comment = parcel.readString()!!
            val checked = parcel.readByte() != 0.toByte()
            return AnswerItem(id, title, commentAvailable, commentLabel, commentHint, comment, checked)
        }

        override fun newArray(size: Int): Array<AnswerItem?> {
            return arrayOfNulls(size)
        }
    }
