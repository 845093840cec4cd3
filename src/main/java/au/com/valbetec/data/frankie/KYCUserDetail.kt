package au.com.valbetec.data.frankie

import xn.b_2

/**
 * firstNameEditable and dobEditable drop the "is" prefix of their keys and default to true, while
 * isRedoKyc defaults to false.
 */
data class KYCUserDetail(
    @b_2("firstName")
    val firstName: String?,
    @b_2("middleName")
    val middleName: String?,
    @b_2("lastName")
    val lastName: String?,
    @b_2("showMiddleName")
    val showMiddleName: String?,
    @b_2("dateOfBirth")
    val dateOfBirth: String?,
    @b_2("isFirstNameEditable")
    val firstNameEditable: Boolean = true,
    @b_2("isDobEditable")
    val dobEditable: Boolean = true,
    @b_2("isRedoKyc")
    val isRedoKyc: Boolean = false,
)
