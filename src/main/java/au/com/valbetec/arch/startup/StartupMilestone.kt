/*
 * Startup stages, declared in order, so ordinal and compareTo follow that sequence.
 */
package au.com.valbetec.arch.startup

enum class StartupMilestone {
    APP_CONFIG,
    DATA_STRUCTURE_CHECK,
    AUTHENTICATION_CHECK,
    USER_VALIDATION,
    USER_ACTION,
    FINISH
}
