/*
 * Defines the closed set of startup failures thrown during startup checks and mapped to actions by
 * StartupOrchestrator. Each one carries a fixed message, except General, which has none;
 * MissingUserDetails also carries the missing details.
 */
package au.com.valbetec.startup

import au.com.valbetec.arch.startup.RequiredUserDetail

sealed class AppStartupExceptions(reason: String? = null) : Exception(reason) {
    class MissingUserDetails(userDetail: Collection<RequiredUserDetail>) :
        AppStartupExceptions("Missing user information") {
        val userDetails: Collection<RequiredUserDetail> = userDetail
    }

    object RootedDevice : AppStartupExceptions("Device failed root checks")
    object AppUnderMaintenance : AppStartupExceptions("App under maintenance")
    object AppRequiresUpdate : AppStartupExceptions("App version is too low")
    object NoUserLoggedIn : AppStartupExceptions("There are no users logged in")
    class General : AppStartupExceptions()
}
