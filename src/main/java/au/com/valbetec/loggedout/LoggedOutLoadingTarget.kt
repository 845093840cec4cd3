/*
 * Three loading targets the logged-out screens pass as LoadingTarget values.
 */
package au.com.valbetec.loggedout

import app.state.LoadingTarget

enum class LoggedOutLoadingTarget : LoadingTarget {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
