package au.com.valbetec.arch.auth

import gk.StringResources

sealed class Credentials {
    data class Facebook(
        val email: String,
        val facebookAccessToken:String) : StringResources()
    data class Email(val email: String, val password: String) : StringResources()
    data class EmailLink(val email: String, val data: String) : StringResources()
    data class CustomToken(val token:String) : StringResources()
    /**
     * Only phoneNumber is required; verificationId, verificationCode and verifiedCredentials
     * default to null when omitted.
     */
    data class Phone(
        val phoneNumber: String,
        val verificationId: String? = null,
        val verificationCode: String? = null,
        val verifiedCredentials: Any? = null): StringResources()
}
