/*
 * Gives profile code two LoadingTarget values, PRIMARY and SECONDARY.
 */
package au.com.valbetec.home.profile.utils

import app.state.LoadingTarget

enum class ProfileLoadingTarget : LoadingTarget {
    PRIMARY,
    SECONDARY
}
