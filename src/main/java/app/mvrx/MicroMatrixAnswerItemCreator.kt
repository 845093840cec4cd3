/*
 * Rebuilds MicroMatrixAnswerItem from a Parcel in the exact order writeToParcel wrote it. Each
 * readString()!! throws if a null string was written.
 */
package app.mvrx

import android.os.Build
import android.os.Parcel
import parcels.ParcelUtils

class MicroMatrixAnswerItemCreator : android.os.Parcelable.Creator<MicroMatrixAnswerItem> {
    override fun createFromParcel(source: Parcel) = with(source) {
        MicroMatrixAnswerItem(
            id = readLong(),
            title = readString()!!,
            columns = mutableListOf<MicroMatrixColumnItem>().apply {
                // On API 33 and above the list is read through ParcelUtils.readList. Older
                // releases use the deprecated Parcel.readList with the column class's loader.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ParcelUtils.readList(this@with, this, MicroMatrixColumnItem::class.java.classLoader)
                } else {
                    @Suppress("DEPRECATION")
                    readList(this, MicroMatrixColumnItem::class.java.classLoader)
                }
            },
            commentAvailable = readByte() != 0.toByte(),
            commentLabel = readString()!!,
            commentHint = readString()!!,
            selectedColumnId = readValue(Long::class.java.classLoader) as? Long,
            expanded = readByte() != 0.toByte()
        )
    }

    /**
     * Required by Parcelable.Creator for building typed arrays; the slots start as null.
     */
    override fun newArray(size: Int): Array<MicroMatrixAnswerItem?> {
        return arrayOfNulls(size)
    }

}
