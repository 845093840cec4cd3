package au.com.valbetec.data.lending

import xn.b_2

/**
 * Only isJointAccount is non-null. The other three fields may be null.
 */
data class BankAccount(
    @b_2("accountName")
    val accountName: String?,
    @b_2("bsb")
    val bsb: String?,
    @b_2("accountNumber")
    val accountNumber: String?,
    @b_2("isJointAccount")
    val isJointAccount: Boolean
)
