/*
 * Describes one alert button. It writes itself to a Parcel as id, label, style name and input type
 * name, the order CtaCreator reads back.
 */
package au.com.valbetec.arch.view

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class Cta(
    val id: Int,
    val label: CharSequence,
    val style: Dialog.Alert.Cta.Style,
    val inputType: Dialog.Alert.InputType
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        TextUtils.writeToParcel(label, out, flags)
        out.writeString(style.name)
        out.writeString(inputType.name)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as the static field Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Cta> = CtaCreator()
    }
}
