/*
 * Enumerates build variants, each paired with its lowercase identifier string.
 */
package au.com.valbetec.arch

/**
 * A build variant.
 */
enum class BuildVariant(val identifier: String) {
    DEBUG("debug"),
    DEV("dev"),
    UAT("uat"),
    RELEASE("release")
    ;

    companion object
}
