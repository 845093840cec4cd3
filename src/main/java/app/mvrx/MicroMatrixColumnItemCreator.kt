package app.mvrx

import android.os.Parcel

/**
 * Reads id, name and comment in write order; named arguments keep this independent of the
 * constructor's parameter order.
 */
class MicroMatrixColumnItemCreator : android.os.Parcelable.Creator<MicroMatrixColumnItem> {
    override fun createFromParcel(source: Parcel) = with(source) {
        MicroMatrixColumnItem(
            id = readLong(),
            name = readString()!!,
            comment = readString()!!
        )
    }

    override fun newArray(size: Int): Array<MicroMatrixColumnItem?> {
        return arrayOfNulls(size)
    }
}
