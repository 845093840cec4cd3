/*
 * Rebuilds a Cta from a Parcel in the order Cta.writeToParcel wrote it.
 */
package au.com.valbetec.arch.view

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class CtaCreator : Parcelable.Creator<Cta> {

    override fun newArray(size: Int): Array<Cta?> = arrayOfNulls(size)

    /**
     * A missing enum name fails on !!, and a name with no matching constant makes valueOf throw.
     */
    override fun createFromParcel(parcel: Parcel): Cta = Cta(
        id = parcel.readInt(),
        label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        style = Dialog.Alert.Cta.Style.valueOf(parcel.readString()!!),
        inputType = Dialog.Alert.InputType.valueOf(parcel.readString()!!)
    )
}
