/*
 * Startup outcomes: finished or onboarding, each with an optional Intent, or user details needing
 * a fix.
 */
package au.com.valbetec.arch.startup

import android.content.Intent

abstract class StartupAction {
    data class StartupFinished(val intent: Intent?) : StartupAction()
    data class OnboardingRequired(val intent: Intent?) : StartupAction()
    data class UserDetailFixRequired(val userDetail: Collection<RequiredUserDetail>) : StartupAction()
}
