/*
 * Two profile row kinds, with readable integer viewType values 0 and 1.
 */
package au.com.valbetec.utils.enums

enum class ProfileViewType(val viewType: Int) {
    USER_INFO_TYPE(0),
    NAVIGATION_TYPE(1)
}
