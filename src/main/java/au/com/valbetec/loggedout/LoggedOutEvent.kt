package au.com.valbetec.loggedout

/**
 * The logged-out view model's events (written from their senders, the reset-link and lost-number
 * requests; the R8-merged ViewStateReducer named them).
 */
enum class LoggedOutEvent {
    PASSWORD_RESET_LINK_SENT,
    MOBILE_NUMBER_RESET_REQUESTED,
}
