/*
 * Models each accepted sign-in input as one variant of a sealed class, so a `when` over
 * Credentials can match every case without an else branch.
 */
package au.com.valbetec.arch.auth


sealed class Credentials {
    data class Facebook(
        val email: String,
        val facebookAccessToken:String) : Credentials()
    data class Email(val email: String, val password: String) : Credentials()
    data class EmailLink(val email: String, val data: String) : Credentials()
    data class CustomToken(val token:String) : Credentials()
    /**
     * The optional fields start as null and are filled in through copy as verification proceeds,
     * which leaves earlier values unchanged.
     */
    data class Phone(
        val phoneNumber: String,
        val verificationId: String? = null,
        val verificationCode: String? = null,
        val verifiedCredentials: Any? = null): Credentials() {
        /** These credentials with the code the user typed. */
        fun withVerificationCode(code: String?) = copy(verificationCode = code)
    }
}
