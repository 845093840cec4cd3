package parcels

import android.os.Parcel

/**
 * Parcel reads the app's creators call from API 33 on (written from its caller,
 * app.mvrx.MicroMatrixAnswerItemCreator).
 */
object ParcelUtils {

    /** Reads a list written with Parcel.writeList into [outVal]; each item carries its own class. */
    @Suppress("DEPRECATION")
    fun readList(parcel: Parcel, outVal: MutableList<*>, loader: ClassLoader?) = parcel.readList(outVal, loader)
}
