package au.com.valbetec.data.frankie

import xn.b_2

/**
 * Any of the three documents may be null; isRedoKyc defaults to false.
 */
data class KYCIdDocument(
    @b_2("driverLicence")
    val driverLicence: DriverLicence?,

    @b_2("passport")
    val passport: Passport?,

    @b_2("medicare")
    val medicare: MedicareCard?,
    @b_2("isRedoKyc")
    val isRedoKyc: Boolean = false,
)
