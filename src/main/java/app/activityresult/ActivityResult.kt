/*
 * Holds an activity's result code and optional Intent and carries them through a Parcel;
 * writeToParcel writes the code, then a 1/0 flag, then the Intent only when present, so any reader
 * must follow that order.
 */
package app.activityresult

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class ActivityResult(
    val resultCode: Int,
    val data: Intent?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // The flag lets a reader tell that the Intent was null, since nothing else is written for
        // it.
        dest.writeInt(if (data != null) 1 else 0)
        data?.writeToParcel(dest, flags)
    }

    override fun toString(): String {
        return "ActivityResult{" +
            "resultCode=" + (when (resultCode) {
                // -1 and 0 are the platform's OK and CANCELED result codes
                -1 -> "RESULT_OK"
                0 -> "RESULT_CANCELED"
                else -> resultCode.toString()
            }) +
            ", data=" + data +
            '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = android.support.v4.media.a_2(5)
    }
}
