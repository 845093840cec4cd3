/*
 * Groups identity documents; licence, passport and Medicare card are each nullable, so any subset
 * may appear, alongside a redo flag.
 */
package au.com.valbetec.data.frankie

import com.google.gson.annotations.SerializedName

data class KYCIdDocument(
    @SerializedName("driverLicence")
    val driverLicence: DriverLicence?,

    @SerializedName("passport")
    val passport: Passport?,

    @SerializedName("medicare")
    val medicare: MedicareCard?,
    @SerializedName("isRedoKyc")
    val isRedoKyc: Boolean = false,
)
