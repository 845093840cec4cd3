/*
 * Profile data where every field defaults to null or false, so callers pass only what they know.
 */
package au.com.valbetec.arch.auth

data class UserInfo(
    val userId:String? = null,
    val firstName:String? = null,
    val lastName:String? = null,
    val email:String? = null,
    val phone:String? = null,
    val isEmailVerified:Boolean = false,
    val isPhoneVerified:Boolean = false,
    val isAccountCreation:Boolean = false
)
