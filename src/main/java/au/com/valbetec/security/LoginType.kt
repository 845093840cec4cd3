/*
 * Lists four login kinds, each paired with a lowercase snake_case string held in its type
 * property.
 */
package au.com.valbetec.security

enum class LoginType(val type: String) {
    PHONE_AUTHENTICATED_USER("phone_authenticated_user"),
    FACEBOOK_AUTHENTICATED_USER("facebook_authenticated_user"),
    EMAIL_LINK_AUTHENTICATED_USER("email_link_authenticated_user"),
    EMAIL_AUTHENTICATED_USER("email_authenticated_user")
}
